/*
 * Places hazard letters in level 1's map, directly or through EnemyTest.withCell, then runs or
 * holds the hero and checks life, map letters and the elements the hazards make. A live hazard
 * cell reads lower case and returns to upper case once its element is gone. A crumbled flash stone
 * reads '@'.
 */
import static org.junit.Assert.*;
import org.junit.Test;

/**
 * Fire, lava, lava 2 and flash stones, each put on level 1's map in view of the hero's start.
 */
public class HazardTest {

    static final int LEFT = GameTest.LEFT, RIGHT = GameTest.RIGHT;

    @Test
    public void theFireColumnGrowsBurnsBlocksAndDrawsBackToLetTheHeroPass() throws Exception {
        MyCanvas c = EnemyTest.withCell(5, 3, 'F');
        Elements fire = GameTest.element(c, 8);
        assertEquals("lower case while it lives", 'f', c.levelTileMap[3][5]);
        // Twelve ticks grow the column to 96 px, four 24 px cells.
        Device.tick(c, 12);
        assertEquals("four cells", 96, fire.height);
        c.keyPressed(RIGHT);
        // Running into the fire, he loses 12 life, from 100 to 88, and is stopped with his right
        // side at the fire's left edge.
        for (int i = 0; i < 10 && c.life == 100; i++) {
            Device.tick(c, 1);
        }
        Device.tick(c, 2);
        assertEquals(88, c.life);
        assertEquals("blocked", fire.xPosition - c.hero.width, c.hero.xPosition);
        // RIGHT stays held for up to 40 ticks; he gets past only while the fire is drawn in.
        for (int i = 0; i < 40 && c.hero.xPosition <= fire.xPosition + fire.width; i++) {
            Device.tick(c, 1);
        }
        assertTrue("passed while drawn in", c.hero.xPosition > fire.xPosition + fire.width);
    }

    @Test
    public void lavaHurtsOnlyWhileItBubblesAtFrameZero() throws Exception {
        MyCanvas c = EnemyTest.withCell(3, 7, 'L');
        GameTest.tap(c, RIGHT, 0);
        // Beside the lava he is unhurt for 9 ticks; within the next 12 ticks it takes 12 life.
        Device.tick(c, 9);
        assertEquals("not while it is up", 100, c.life);
        Device.tick(c, 12);
        assertEquals(88, c.life);
    }

    @Test
    public void lavaTwoKills() throws Exception {
        MyCanvas c = Device.canvas(1);
        // An 'M' under columns 4 and 5 takes life to 0 before his feet reach 9 * 24 = 216.
        c.levelTileMap[8][4] = c.levelTileMap[8][5] = 'M';
        c.keyPressed(RIGHT);
        for (int i = 0; i < 20 && c.life > 0; i++) {
            Device.tick(c, 1);
        }
        assertEquals(0, c.life);
        assertTrue("dead before the map's bottom", c.hero.yPosition + c.hero.height < 9 * 24);
    }

    @Test
    public void theFlashStoneBridgeCrumblesCellByCellUnderAHeroWhoStays() throws Exception {
        MyCanvas c = Device.canvas(1);
        for (int col = 2; col < 6; col++) {
            c.levelTileMap[8][col] = '~';
        }
        // He stands still on four flash stones, columns 2 to 5. Column 2 crumbles on the third
        // tick into one element, column 3 four ticks later and column 5 by tick 15, and then he
        // falls to his death.
        Device.tick(c, 2);
        assertEquals('~', c.levelTileMap[8][2]);
        Device.tick(c, 1);
        assertEquals("one stone for the cell", GameTest.element(c, 11).tileX, 2);
        assertEquals('@', c.levelTileMap[8][2]);
        assertEquals('~', c.levelTileMap[8][3]);
        Device.tick(c, 4);
        assertEquals('@', c.levelTileMap[8][3]);
        assertEquals('~', c.levelTileMap[8][5]);
        Device.tick(c, 8);
        assertEquals('@', c.levelTileMap[8][5]);
        assertTrue("he falls", c.hero.isDead);
    }

    @Test
    public void aRunningHeroGetsAcrossTheBridgeThatCrumblesBehindHim() throws Exception {
        MyCanvas c = Device.canvas(1);
        // Running, he crosses two stones and lands beyond them, while column 5 behind him has
        // crumbled.
        c.levelTileMap[8][4] = c.levelTileMap[8][5] = '~';
        c.keyPressed(RIGHT);
        Device.tick(c, 16);
        c.keyReleased(RIGHT);
        Device.tick(c, 4);
        assertFalse(c.hero.isDead);
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);
        assertEquals('@', c.levelTileMap[8][5]);
    }

    @Test
    public void lavaThatScrolledAwayComesBackWhenTheHeroReturns() throws Exception {
        MyCanvas c = EnemyTest.withCell(4, 7, 'L');
        // Clearing columns 8 to 10 of rows 6 and 7 lets him run 30 ticks right unblocked, far
        // enough for the lava to scroll out of view.
        for (int r = 6; r < 8; r++) {
            for (int col = 8; col < 11; col++) {
                c.levelTileMap[r][col] = ' ';
            }
        }
        assertEquals('l', c.levelTileMap[7][4]);
        c.keyPressed(RIGHT);
        Device.tick(c, 30);
        c.keyReleased(RIGHT);
        assertNull(GameTest.element(c, 9));
        assertEquals("the cell is restored", 'L', c.levelTileMap[7][4]);
        c.keyPressed(LEFT);
        Device.tick(c, 30);
        assertNotNull(GameTest.element(c, 9));
        assertEquals('l', c.levelTileMap[7][4]);
    }
}
