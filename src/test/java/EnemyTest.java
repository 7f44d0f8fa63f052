/*
 * Builds a level-1 canvas with one map cell overwritten by an enemy or hazard letter, then ticks
 * once so the game takes up the cell. It then drives keys and ticks and checks life, score and
 * what the dead leave behind. withCell, enemy and untilDropped are also used by HazardTest;
 * untilDropped belongs after a kill, since it asserts that the enemy array has emptied.
 */
import static org.junit.Assert.*;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

/**
 * Enemies, drops, hand fight and power break on level 1, each enemy put on the map in view of the
 * hero's start.
 */
public class EnemyTest {

    static final int DOWN = GameTest.DOWN, FIRE = GameTest.FIRE;

    /**
     * The map is indexed row first; the tick after the write lets the game read the new cell
     * before the test looks for its enemy or element.
     */
    static MyCanvas withCell(int col, int row, char t) throws Exception {
        MyCanvas c = Device.canvas(1);
        c.levelTileMap[row][col] = t;
        Device.tick(c, 1);
        return c;
    }

    /**
     * Returns the first non-null slot of enemyArr, or null when all of them are empty.
     */
    static Enemy enemy(MyCanvas c) {
        for (Enemy e : c.enemyArr) {
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    static void untilDropped(MyCanvas c) throws Exception {
        // Waits at most 40 ticks, so a body that is never dropped fails the assertion below rather
        // than looping forever.
        for (int i = 0; i < 40 && enemy(c) != null; i++) {
            Device.tick(c, 1);
        }
        assertNull("the dead are dropped", enemy(c));
        assertNotNull("the icon blinks above the hero", GameTest.element(c, 12));
    }

    @Test
    public void swordsmanStrikesTakesThreeStrikesAndLeavesTheAxe() throws Exception {
        MyCanvas c = withCell(5, 7, 'A');
        Enemy a = enemy(c);
        assertEquals(0, a.type);
        assertEquals("the cell is taken", ' ', c.levelTileMap[7][5]);
        // One sword hit takes 7 life, from 100 to 93.
        for (int i = 0; i < 40 && c.life == 100; i++) {
            Device.tick(c, 1);
        }
        assertEquals("his sword hurts", 93, c.life);
        Device.tick(c, 16);
        // The enemy lives through two strikes, dies at the third and scores 100.
        GameTest.tap(c, FIRE, 5);
        GameTest.tap(c, FIRE, 5);
        assertFalse(a.isDead);
        GameTest.tap(c, FIRE, 5);
        assertTrue(a.isDead);
        assertEquals(100, c.score);
        untilDropped(c);
        assertTrue(c.isPowerAvailable);
        assertNotNull(GameTest.element(c, 4));
    }

    @Test
    public void anEnemyWhoLeftTheViewComesBackOnlyWhenHisCellScrollsBackIn() throws Exception {
        MyCanvas c = withCell(5, 7, 'A');
        c.levelTileMap[7][16] = ' ';
        // He is pushed 20 px past the canvas's right edge while his cell is still in view, so he
        // is dropped and 'A' returns to the map. No enemy is made from it until the cell scrolls
        // 280 px out and back in.
        enemy(c).xPosition = c.canvasWidth + 20;
        Device.tick(c, 2);
        assertNull("his cell stayed in view", enemy(c));
        assertEquals('A', c.levelTileMap[7][5]);
        Device.scrollTo(c, c.hero.xPosition + 280);
        Device.tick(c, 1);
        Device.scrollTo(c, c.hero.xPosition);
        Device.tick(c, 1);
        assertEquals(5, enemy(c).tileX);
    }

    @Test
    public void archersArrowsHurtAndTheSwordKnocksOneAway() throws Exception {
        MyCanvas c = withCell(5, 7, 'B');
        for (int i = 0; i < 20 && c.life == 100; i++) {
            Device.tick(c, 1);
        }
        assertEquals(93, c.life);
        Device.tick(c, 16);

        // A second canvas with no archer: a hand-built element 44 px ahead of the hero meets the
        // swung sword and is hidden within two ticks, and life stays at 100.
        MyCanvas d = Device.canvas(1);
        Device.tick(d, 1);
        GameTest.tap(d, FIRE, 0);
        Elements arrow = new Elements(d.hero.xPosition + 44, d.hero.yPosition + 16, 3, 3, -12, 0, false, 1, 0, 0, d);
        d.addElementArr(arrow);
        Device.tick(d, 2);
        assertTrue(arrow.hidden);
        Device.tick(d, 16);
        assertEquals(100, d.life);
    }

    @Test
    public void anArrowFromTheBowKillsTheArcherWhoLeavesHisArrows() throws Exception {
        MyCanvas c = withCell(6, 7, 'B');
        // One shot leaves 4 of the 5 arrows; the dropped archer gives 5 back, taking the count
        // from 4 to 9.
        GameTest.tap(c, Canvas.KEY_NUM0, 0);
        GameTest.tap(c, FIRE, 0);
        assertEquals(4, c.arrowCount);
        Device.tick(c, 10);
        Enemy b = enemy(c);
        assertTrue(b.isDead);
        assertEquals(100, c.score);
        untilDropped(c);
        assertEquals(9, c.arrowCount);
        assertFalse("an archer leaves no power", c.isPowerAvailable);
        assertNotNull(GameTest.element(c, 3));
    }

    @Test
    public void fireBesideASwordsmanStartsTheSlowHandFight() throws Exception {
        // The swordsman at column 3 is one tap to the right of the hero's start.
        MyCanvas c = withCell(3, 7, 'A');
        GameTest.tap(c, GameTest.RIGHT, 1);
        GameTest.tap(c, FIRE, 0);
        assertEquals(Hero.HAND_FIGHT, c.hero.action);
        // expectedLoopTime is 200 during the fight and back to 100 once the hero stands, and the
        // enemy's type is 5 while the fight lasts.
        assertEquals(200, c.expectedLoopTime);
        assertEquals(5, enemy(c).type);
        Device.tick(c, 12);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(100, c.expectedLoopTime);
        Device.tick(c, 20);
        assertNull("punched out", enemy(c));
        assertEquals(100, c.score);
    }

    @Test
    public void stoneThrowersStonesPassOverACrouchingHeroAndHitAStandingOne() throws Exception {
        MyCanvas c = withCell(5, 7, 'T');
        assertEquals(4, enemy(c).type);
        // Crouched for 30 ticks he is unhurt; once he stands, a stone takes 7 life within 25
        // ticks.
        c.keyPressed(DOWN);
        Device.tick(c, 30);
        assertEquals(Hero.CROUCH, c.hero.action);
        assertEquals(100, c.life);
        c.keyReleased(DOWN);
        Device.tick(c, 25);
        assertEquals(93, c.life);
    }

    @Test
    public void aFallingStoneHurtsAndBreaksOnTheGround() throws Exception {
        // An 'R' on row 0 gives a falling element at once and blanks its cell. The element hurts
        // by 12 within 14 ticks, stops with y at 7 * 24 = 168 and is hidden four ticks later.
        MyCanvas c = withCell(2, 0, 'R');
        Elements stone = GameTest.element(c, 2);
        assertEquals(' ', c.levelTileMap[0][2]);
        Device.tick(c, 14);
        assertEquals(88, c.life);
        assertTrue(stone.collided);
        assertEquals(7 * 24, stone.yPosition);
        Device.tick(c, 4);
        assertTrue(stone.hidden);
    }

    @Test
    public void thePowerBreakBreaksAFallingStone() throws Exception {
        MyCanvas c = withCell(3, 0, 'R');
        Elements stone = GameTest.element(c, 2);
        // The power is set by hand; fire then starts POWERUP_BREAK instead of a swing and breaks
        // the stone in the same tap.
        c.isPowerAvailable = true;
        GameTest.tap(c, FIRE, 0);
        assertEquals(Hero.POWERUP_BREAK, c.hero.action);
        assertFalse("the power is used", c.isPowerAvailable);
        assertTrue(stone.collided);
        Device.tick(c, 5);
        assertTrue(stone.hidden);
        assertEquals(100, c.life);
    }
}
