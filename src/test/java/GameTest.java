/*
 * Drives a real canvas through Device, pressing and releasing key codes and counting ticks, then
 * reads hero, map and page fields to check level 1's rules. A press released before any tick still
 * moves the hero, so tests may press and release with no tick between; tap holds the key through
 * one tick. tap, top and element are shared by the other test classes, and element reads two
 * private arrays by reflection.
 */
import static org.junit.Assert.*;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

/**
 * The jobs on level 1, each through the real canvas: start, moves, sword, bow,
 * death in a pit and the exit.
 */
public class GameTest {

    /**
     * Directions and fire are sent as these codes, and the number keys as Canvas.KEY_NUM
     * constants.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;

    /** Presses key k for one tick, releases it, and runs n more ticks. */
    static void tap(MyCanvas c, int k, int n) {
        c.keyPressed(k);
        Device.tick(c, 1);
        c.keyReleased(k);
        Device.tick(c, n);
    }

    /** The highest the hero's top gets in n ticks. */
    static int top(MyCanvas c, int n) {
        // Smaller y is higher on screen, so the minimum over n ticks is a jump's peak.
        int top = c.hero.yPosition;
        for (int i = 0; i < n; i++) {
            Device.tick(c, 1);
            top = Math.min(top, c.hero.yPosition);
        }
        return top;
    }

    @Test
    public void startShowsLevelOneWithTheHeroStandingOnTheGround() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 5);
        assertEquals(1, MyCanvas.gameLevel);
        // Page 8 is play in these tests; page 9 follows death and page 10 follows the exit.
        assertEquals(8, c.currPage);
        assertEquals(100, c.life);
        assertTrue(c.isGroundTouched);
        assertEquals(Hero.STAND, c.hero.action);
        // Cells are 24 px, so the hero's feet rest on row 8's top, at 8 * 24 = 192.
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);
    }

    @Test
    public void heroRunsBothWaysAndJumps() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 2);
        int x = c.hero.xPosition, y = c.hero.yPosition;
        c.keyPressed(RIGHT);
        Device.tick(c, 3);
        assertEquals(Hero.RUN, c.hero.action);
        // Three ticks with right held move him 18 px, 6 px a tick.
        assertEquals(x + 18, c.hero.xPosition);
        c.keyReleased(RIGHT);
        c.keyPressed(LEFT);
        Device.tick(c, 3);
        c.keyReleased(LEFT);
        Device.tick(c, 1);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(-1, c.hero.dir);
        assertTrue(c.hero.xPosition < x + 18);

        // UP released before a tick gives the short jump, 16 px high; held through the ticks, it
        // reaches 24 px, one cell.
        c.keyPressed(UP);
        c.keyReleased(UP);
        assertEquals(y - 16, top(c, 12));
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(y, c.hero.yPosition);

        c.keyPressed(UP);
        assertEquals("held up jumps a cell", y - 24, top(c, 12));
        c.keyReleased(UP);

        // KEY_NUM3 jumps right and KEY_NUM1 jumps left, setting dir to 1 and -1.
        tap(c, Canvas.KEY_NUM3, 0);
        assertEquals(Hero.JUMP, c.hero.action);
        assertEquals(1, c.hero.dir);
        Device.tick(c, 12);
        tap(c, Canvas.KEY_NUM1, 0);
        assertEquals(Hero.JUMP, c.hero.action);
        assertEquals(-1, c.hero.dir);
    }

    @Test
    public void aTapShorterThanATickGivesAStepThenStand() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 2);
        int x = c.hero.xPosition;
        c.keyPressed(RIGHT);
        c.keyReleased(RIGHT);
        Device.tick(c, 3);
        assertEquals(Hero.STAND, c.hero.action);
        assertTrue(c.hero.xPosition > x);
    }

    @Test
    public void onLevelFourOnlyTheKeysWithArtReachTheHero() throws Exception {
        MyCanvas c = Device.canvas(4);
        Device.tick(c, 2);
        // On level 4, UP, FIRE and KEY_NUM0 each leave him standing, while RIGHT still makes him
        // run.
        for (int k : new int[] {UP, FIRE, Canvas.KEY_NUM0}) {
            tap(c, k, 1);
            assertEquals(Hero.STAND, c.hero.action);
        }
        c.keyPressed(RIGHT);
        Device.tick(c, 2);
        assertEquals(Hero.RUN, c.hero.action);
        // Setting currPage to 10 by hand is enough for fire to load the next level, from 4 to 5.
        c.currPage = 10;
        tap(c, FIRE, 1);
        assertEquals("fire goes on from the page", 5, MyCanvas.gameLevel);
    }

    @Test
    public void heroFallsOffAStepLandsAndCrouches() throws Exception {
        MyCanvas c = Device.canvas(1);
        // Row 7's first four columns become solid and the hero is lifted one cell onto them, so
        // running right walks off their end; this shows as FALL within 12 ticks.
        for (int col = 0; col < 4; col++) {
            c.levelTileMap[7][col] = '#';
        }
        c.hero.yPosition -= 24;
        Device.tick(c, 2);
        assertEquals(Hero.STAND, c.hero.action);
        c.keyPressed(RIGHT);
        for (int i = 0; i < 12 && c.hero.action != Hero.FALL; i++) {
            Device.tick(c, 1);
        }
        assertEquals(Hero.FALL, c.hero.action);
        c.keyReleased(RIGHT);
        // Eight ticks bring him down the 24 px to the ground at 192.
        Device.tick(c, 8);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);

        c.keyPressed(DOWN);
        Device.tick(c, 3);
        assertEquals(Hero.CROUCH, c.hero.action);
        c.keyReleased(DOWN);
        Device.tick(c, 1);
        assertEquals(Hero.STAND, c.hero.action);
    }

    @Test
    public void fireSwingsTheSword() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 2);
        tap(c, FIRE, 0);
        assertEquals(Hero.SWORD_1, c.hero.action);
        Device.tick(c, 5);
        assertEquals(Hero.STAND, c.hero.action);
    }

    @Test
    public void bowAimsShootsAndGoesAwayWithTheLastArrow() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 2);
        // With the bow raised, UP sets bowPos to 2 and DOWN sets it back to 1.
        tap(c, Canvas.KEY_NUM0, 1);
        assertEquals(Hero.BOW_ARROW, c.hero.action);
        tap(c, UP, 1);
        assertEquals(2, c.hero.bowPos);
        tap(c, DOWN, 1);
        assertEquals(1, c.hero.bowPos);
        int x = c.hero.xPosition;
        tap(c, FIRE, 0);
        assertEquals(4, c.arrowCount);
        Elements arrow = element(c, 0);
        assertNotNull(arrow);
        Device.tick(c, 1);
        assertEquals("an arrow flies 8 px a tick", 8, arrow.xVel);
        Device.tick(c, 30);
        assertNull("the arrow has left the screen", element(c, 0));
        // Four more shots empty the quiver, from 4 to 0; the bow goes away after the last shot,
        // and KEY_NUM0 then does nothing.
        for (int i = 0; i < 4; i++) {
            tap(c, FIRE, 1);
        }
        assertEquals(0, c.arrowCount);
        assertEquals(Hero.STAND, c.hero.action);
        tap(c, Canvas.KEY_NUM0, 1);
        assertEquals("no bow without arrows", Hero.STAND, c.hero.action);
    }

    @Test
    public void deathInAPitShowsGameOverAndFireRestarts() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 2);
        // Opening columns 3 and 4 of row 8 makes a pit that ten ticks of running reach.
        c.levelTileMap[8][3] = c.levelTileMap[8][4] = ' ';
        c.keyPressed(RIGHT);
        Device.tick(c, 10);
        c.keyReleased(RIGHT);
        assertTrue(c.hero.isDead);
        for (int i = 0; i < 60 && c.currPage != 9; i++) {
            Device.tick(c, 1);
        }
        assertEquals(9, c.currPage);
        tap(c, FIRE, 0);
        // Fire is ignored until shutterY has reached shutterMaxY, which 20 ticks allow.
        assertEquals("fire waits for the shutter", 9, c.currPage);
        Device.tick(c, 20);
        assertEquals(c.shutterMaxY, c.shutterY);
        tap(c, FIRE, 1);
        assertEquals(8, c.currPage);
        assertEquals(100, c.life);
        assertFalse(c.hero.isDead);
        // The restart rebuilds the map, so the pit cell is '#' again.
        assertEquals('#', c.levelTileMap[8][3]);
    }

    @Test
    public void theExitLoadsLevelTwo() throws Exception {
        MyCanvas c = Device.canvas(1);
        // An 'E' at column 4 of row 7 is reached within 6 ticks of running and opens page 10.
        c.levelTileMap[7][4] = 'E';
        c.keyPressed(RIGHT);
        Device.tick(c, 6);
        c.keyReleased(RIGHT);
        assertEquals(10, c.currPage);
        tap(c, FIRE, 1);
        assertEquals(2, MyCanvas.gameLevel);
        assertEquals(8, c.currPage);
        assertEquals(56, c.hero.height);
    }

    /** The first live element of a type, drawn under the hero or over him. */
    static Elements element(MyCanvas c, int type) throws Exception {
        // elementArr is searched before topLayerArr, so a match there wins; null means neither
        // array holds a non-null element of the type.
        for (String name : new String[] {"elementArr", "topLayerArr"}) {
            java.lang.reflect.Field f = MyCanvas.class.getDeclaredField(name);
            f.setAccessible(true);
            for (Elements e : (Elements[]) f.get(c)) {
                if (e != null && e.type == type) {
                    return e;
                }
            }
        }
        return null;
    }
}
