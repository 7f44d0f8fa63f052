import static org.junit.Assert.*;
import org.junit.Test;

public class GameTest {

    @Test
    public void startShowsLevelOneWithTheHeroOnTheGround() throws Exception {
        MyCanvas c = Device.canvas(1);
        Device.tick(c, 5);
        assertEquals(176, c.canvasWidth);
        assertEquals(220, c.canvasHeight);
        assertTrue(c.isGroundTouched);
        assertEquals(Hero.STAND, c.hero.action);
        assertEquals(8 * 24, c.hero.yPosition + c.hero.height);
    }
}
