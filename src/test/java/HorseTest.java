/*
 * Starts level 2, where the hero rides from the first ticks, and checks riding, aiming, shooting,
 * crouching and pits. Distance is read with Device.worldX, since the scroll keeps the hero's own x
 * at HeroXposOnScr.
 */
import static org.junit.Assert.*;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

/**
 * Level 2: the hero rides on his own, aims and shoots without counting arrows, crouches under a
 * rider's arrow, jumps a pit, and dies on the horse in the other.
 */
public class HorseTest {

    static final int UP = GameTest.UP, DOWN = GameTest.DOWN, RIGHT = GameTest.RIGHT, FIRE = GameTest.FIRE;

    @Test
    public void heroRidesAimsAndShootsWithoutCountingArrows() throws Exception {
        MyCanvas c = Device.canvas(2);
        Device.tick(c, 2);
        assertEquals(Hero.HORSE_RIDE, c.hero.action);
        assertEquals("the horse stands on the ground", 8 * 24, c.hero.yPosition + c.hero.height);
        int x = Device.worldX(c);
        Device.tick(c, 10);
        // Ten ticks with no key held ride 30 px, 3 px a tick.
        assertEquals(x + 30, Device.worldX(c));
        assertEquals("the scroll keeps him in place", c.HeroXposOnScr, c.hero.xPosition);
        GameTest.tap(c, UP, 0);
        assertEquals(2, c.hero.bowPos);
        GameTest.tap(c, DOWN, 0);
        GameTest.tap(c, FIRE, 0);
        Elements arrow = GameTest.element(c, 0);
        assertEquals(8, arrow.xVel);
        assertEquals(0, arrow.yVel);
        // Shooting on the horse leaves arrowCount at 5.
        assertEquals(5, c.arrowCount);
    }

    @Test
    public void aRidersArrowPassesOverTheCrouchingHero() throws Exception {
        MyCanvas c = Device.canvas(2);
        Device.tick(c, 2);
        // Holding KEY_NUM9 crouches him on the horse, and a hand-built element 30 px ahead passes
        // over him; the same element after release takes 7 life.
        c.keyPressed(Canvas.KEY_NUM9);
        Device.tick(c, 1);
        assertEquals(Hero.HORSE_CROUCH, c.hero.action);
        c.addElementArr(new Elements(c.hero.xPosition + 30, c.hero.yPosition + 16, 3, 3, -12, 0, false, 1, 0, 0, c));
        Device.tick(c, 6);
        assertEquals(100, c.life);
        c.keyReleased(Canvas.KEY_NUM9);
        Device.tick(c, 1);
        assertEquals(Hero.HORSE_RIDE, c.hero.action);
        c.addElementArr(new Elements(c.hero.xPosition + 30, c.hero.yPosition + 16, 3, 3, -12, 0, false, 1, 0, 0, c));
        Device.tick(c, 6);
        assertEquals(93, c.life);
    }

    @Test
    public void rightJumpsThePit() throws Exception {
        MyCanvas c = Device.canvas(2);
        c.levelTileMap[7][14] = ' ';
        // He rides up to 200 ticks until 20 px short of column 20, at 460 px, then one tap right
        // jumps. Twelve ticks later he is unhurt and past column 22, at 528 px.
        for (int i = 0; i < 200 && Device.worldX(c) < 20 * 24 - 20; i++) {
            Device.tick(c, 1);
        }
        GameTest.tap(c, RIGHT, 12);
        assertEquals(Hero.HORSE_RIDE, c.hero.action);
        assertFalse(c.hero.isDead);
        assertTrue(Device.worldX(c) > 22 * 24);
    }

    @Test
    public void ridingIntoThePitDiesOnTheHorseAndEndsTheGame() throws Exception {
        MyCanvas c = Device.canvas(2);
        // With no key held he rides into a pit within 200 ticks and dies as DIE_ON_HORSE; the
        // game-over page, 9, follows within 20 ticks.
        for (int i = 0; i < 200 && !c.hero.isDead; i++) {
            Device.tick(c, 1);
        }
        assertEquals(Hero.DIE_ON_HORSE, c.hero.action);
        Device.tick(c, 20);
        assertEquals(9, c.currPage);
    }
}
