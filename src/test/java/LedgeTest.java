/*
 * Uses level 1's own walls and slope, reached by running or by Device.scrollTo, to check hanging
 * from an edge, climbing up and down, and sliding. hangOnTheWall is the shared start: it leaves
 * the hero in EDGE_HANG at a given y with no key held. Each test goes on from there with taps and
 * counted ticks.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/**
 * Ledges and slides on level 1: grab a wall's edge and climb it, climb down from a ledge, slide.
 */
public class LedgeTest {

    static final int UP = GameTest.UP, DOWN = GameTest.DOWN, RIGHT = GameTest.RIGHT;

    /** Runs at the 2-cell wall, jumps holding toward it and hangs. */
    static MyCanvas hangOnTheWall(int wallTop) throws Exception {
        MyCanvas c = Device.canvas(1);
        c.keyPressed(RIGHT);
        // Thirty ticks of running reach the wall. RIGHT stays held through the jump so he grabs
        // the edge, and is let go only once he hangs.
        Device.tick(c, 30);
        assertEquals(Hero.RUN, c.hero.action);
        GameTest.tap(c, UP, 0);
        for (int i = 0; i < 10 && c.hero.action != Hero.EDGE_HANG; i++) {
            Device.tick(c, 1);
        }
        c.keyReleased(RIGHT);
        assertEquals(Hero.EDGE_HANG, c.hero.action);
        // While he hangs, his top is level with the wall's top, 6 * 24 = 144 for this wall.
        assertEquals(wallTop, c.hero.yPosition);
        return c;
    }

    @Test
    public void heroGrabsTheWallsEdgeAndClimbsOnIt() throws Exception {
        MyCanvas c = hangOnTheWall(6 * 24);
        Device.tick(c, 3);
        assertEquals("he hangs until a key", Hero.EDGE_HANG, c.hero.action);
        // UP climbs, and nine ticks later he stands with his feet at 144, still there three ticks
        // on.
        GameTest.tap(c, UP, 0);
        assertEquals(Hero.TOP_EDGE_CLIMB, c.hero.action);
        Device.tick(c, 9);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(6 * 24, c.hero.yPosition + c.hero.height);
        Device.tick(c, 3);
        assertEquals(6 * 24, c.hero.yPosition + c.hero.height);
    }

    @Test
    public void downAtTheLedgesEdgeHangsFromItAndDownAgainDrops() throws Exception {
        MyCanvas c = hangOnTheWall(6 * 24);
        GameTest.tap(c, UP, 9);
        // Eight ticks walking right bring him to the ledge's edge. DOWN there turns him left, dir
        // -1, and hangs him at 144 again, and a second DOWN drops him to the ground at 192.
        c.keyPressed(RIGHT);
        Device.tick(c, 8);
        c.keyReleased(RIGHT);
        Device.tick(c, 1);
        assertEquals(Hero.STAND, c.hero.action);
        GameTest.tap(c, DOWN, 0);
        assertEquals(Hero.TOP_EDGE_GETDOWN, c.hero.action);
        assertEquals("he turns back to the ledge", -1, c.hero.dir);
        Device.tick(c, 2);
        assertEquals(Hero.EDGE_HANG, c.hero.action);
        assertEquals(6 * 24, c.hero.yPosition);
        GameTest.tap(c, DOWN, 6);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);
    }

    @Test
    public void theThreeCellWallNeedsTheHighJump() throws Exception {
        MyCanvas c = Device.canvas(1);
        // Scrolling to 26 * 24 = 624 px brings the 3-cell wall into reach. A tapped UP falls back,
        // while UP held grabs the edge with his top at 5 * 24 = 120.
        Device.scrollTo(c, 26 * 24);
        c.keyPressed(RIGHT);
        Device.tick(c, 20);
        GameTest.tap(c, UP, 8);
        assertEquals("a plain jump falls back", 8 * 24, c.hero.yPosition + c.hero.height);
        assertEquals(Hero.RUN, c.hero.action);
        c.keyPressed(UP);
        for (int i = 0; i < 10 && c.hero.action != Hero.EDGE_HANG; i++) {
            Device.tick(c, 1);
        }
        assertEquals(Hero.EDGE_HANG, c.hero.action);
        assertEquals(5 * 24, c.hero.yPosition);
    }

    @Test
    public void heroSlidesDownTheSlopeDucksAndLands() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.scrollTo(c, 30 * 24);
        // His top is set 42 px above row 5's top at 120, on the ground that the scroll to 30 * 24
        // = 720 px brings into view.
        c.hero.yPosition = 5 * 24 - 42;
        Device.tick(c, 2);
        assertEquals(Hero.STAND, c.hero.action);
        c.keyPressed(RIGHT);
        for (int i = 0; i < 20 && c.hero.action != Hero.SLIDE; i++) {
            Device.tick(c, 1);
        }
        c.keyReleased(RIGHT);
        assertEquals(Hero.SLIDE, c.hero.action);
        int y = c.hero.yPosition;
        Device.tick(c, 3);
        assertEquals("4 across, 2 down a tick", y + 6, c.hero.yPosition);
        // Holding DOWN ducks him mid-slide and releasing it resumes the slide; within 40 more
        // ticks he stands on the ground at 192.
        c.keyPressed(DOWN);
        Device.tick(c, 2);
        assertEquals(Hero.SLIDE_DUCK, c.hero.action);
        c.keyReleased(DOWN);
        Device.tick(c, 1);
        assertEquals(Hero.SLIDE, c.hero.action);
        for (int i = 0; i < 40 && c.hero.action == Hero.SLIDE; i++) {
            Device.tick(c, 1);
        }
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);
    }
}
