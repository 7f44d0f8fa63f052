/*
 * Tests the level 5 boss fight on a real canvas from Device. Each test writes a 'K' cell into the
 * map in view, so the next tick's spawn creates the boss and switches to page 18. It then presses
 * and releases keys and ticks paint, checking the intro page, the blade lock from levelRules, the
 * boss's damage and the return to level 1.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/**
 * The boss fight of level 5, the boss put on the map in view of the hero's start.
 */
public class BossTest {

    static final int FIRE = GameTest.FIRE;

    /**
     * One tick spawns the boss and sets page 18; the fire tap then sends the canvas back to page 8
     * without loading a level.
     */
    static MyCanvas fight() throws Exception {
        MyCanvas c = Device.canvas(5);
        // Row 7 places the boss's top at 8 * 24 - 58 = 134.
        c.levelTileMap[7][5] = 'K';
        Device.tick(c, 1);
        assertNotNull(c.boss);
        GameTest.tap(c, FIRE, 1);
        return c;
    }

    /** Fire, and the ticks until the hero stands again. */
    static void strike(MyCanvas c) {
        c.keyPressed(FIRE);
        Device.tick(c, 1);
        c.keyReleased(FIRE);
        // Stops at six ticks so that a stuck action cannot hang the test.
        for (int i = 0; i < 6 && c.hero.action != Hero.STAND; i++) {
            Device.tick(c, 1);
        }
    }

    @Test
    public void theBossAppearsWaitsForFireThenAttacksAStandingHero() throws Exception {
        MyCanvas c = Device.canvas(5);
        c.levelTileMap[7][5] = 'K';
        Device.tick(c, 1);
        assertEquals(18, c.currPage);
        assertEquals("the scroll stops", 2, c.camType);
        assertEquals(' ', c.levelTileMap[7][5]);
        Device.tick(c, 60);
        assertEquals(100, c.life);
        assertEquals(0, c.boss.action);
        assertEquals("he stands beside the hero", c.hero.xPosition + 50, c.boss.xPosition);
        // Paint zeroes keysPressed on the tick that leaves page 18, so this fire never reaches the
        // hero.
        GameTest.tap(c, FIRE, 0);
        assertEquals(8, c.currPage);
        assertEquals("the fire that goes on swings no sword", Hero.STAND, c.hero.action);
        for (int i = 0; i < 40 && c.life == 100; i++) {
            Device.tick(c, 1);
        }
        assertEquals(95, c.life);
    }

    @Test
    public void aHeroWhoRunsIntoTheBossStandsForTheIntro() throws Exception {
        MyCanvas c = Device.canvas(5);
        c.keyPressed(GameTest.RIGHT);
        Device.tick(c, 2);
        assertEquals(Hero.RUN, c.hero.action);
        // Spawn turns a running hero to STAND as the boss appears, since Hero skips its keys on
        // page 18 and would miss the release.
        c.levelTileMap[7][7] = 'K';
        Device.tick(c, 1);
        assertEquals(18, c.currPage);
        c.keyReleased(GameTest.RIGHT);
        Device.tick(c, 1);
        GameTest.tap(c, FIRE, 2);
        assertEquals(Hero.STAND, c.hero.action);
    }

    @Test
    public void aStrikeWhileItStandsLocksTheBladesAndStrikesInTheLockCostItLife() throws Exception {
        MyCanvas c = fight();
        strike(c);
        assertTrue(c.hero.swordLock);
        assertTrue(c.boss.action == 2 || c.boss.action == 3);
        assertEquals(100, c.boss.life);
        Device.tick(c, 1);
        assertTrue("the screen shakes", c.shakeY != 0);
        strike(c);
        assertEquals(4, c.boss.action);
        assertEquals(98, c.boss.life);
        // lockCtr was set to 30 by the first strike, and the strike inside the lock does not reset
        // it, so 30 ticks always end the lock.
        Device.tick(c, 30);
        assertFalse("the lock ends", c.hero.swordLock);
        assertEquals(0, c.shakeY);
    }

    @Test
    public void aStrikeDuringItsAttackCostsItLifeWithoutALock() throws Exception {
        MyCanvas c = fight();
        // A strike while the boss is in action 1 takes the branch that sets action 5 and starts no
        // lock.
        for (int i = 0; i < 40 && c.boss.action != 1; i++) {
            Device.tick(c, 1);
        }
        assertEquals(1, c.boss.action);
        strike(c);
        assertEquals(98, c.boss.life);
        assertFalse(c.hero.swordLock);
    }

    @Test
    public void theFightToTheBossesDeathEndsTheGame() throws Exception {
        MyCanvas c = fight();
        for (int i = 0; i < 400 && c.boss.life > 0; i++) {
            // Refilling life keeps play from marking the hero dead during a long fight.
            c.life = 100;
            strike(c);
        }
        assertEquals(0, c.boss.life);
        Device.tick(c, 1);
        assertEquals(6, c.boss.action);
        for (int i = 0; i < 30 && c.currPage != 10; i++) {
            Device.tick(c, 1);
        }
        assertEquals(10, c.currPage);
        assertNull(c.boss);
        // Fire on page 10 loads level 5 % 5 + 1 = 1, and loadLevel resets camType.
        GameTest.tap(c, FIRE, 1);
        assertEquals(1, MyCanvas.gameLevel);
        assertEquals(0, c.camType);
    }
}
