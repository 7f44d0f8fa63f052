import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Test helper: sets up MicroEmulator's headless default device once, so the real MyCanvas can
 * be created, and ticks it as its thread would, one paint a tick.
 */
public class Device {

    private static Graphics graphics;

    public static MyCanvas canvas(int level) throws Exception {
        if (graphics == null) {
            System.setProperty("java.awt.headless", "true");
            Field f = Headless.class.getDeclaredField("emulator");
            f.setAccessible(true);
            Common emulator = (Common) f.get(new Headless());
            List<String> params = new ArrayList<String>();
            params.add("--appclassloader");
            params.add("system");
            emulator.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                    J2SEDevice.class);
            org.microemu.MIDletBridge.setCurrentMIDlet(new MyMidlet());
            graphics = Image.createImage(176, 220).getGraphics();
        }
        MyCanvas c = new MyCanvas();
        if (level != 1) {
            c.loadLevel(level);
        }
        return c;
    }

    /** Scrolls the map so that the hero stands at world x (his screen x stays). */
    public static void scrollTo(MyCanvas c, int worldX) throws Exception {
        Field f = MyCanvas.class.getDeclaredField("scrollX");
        f.setAccessible(true);
        f.setInt(c, worldX - c.hero.xPosition);
    }

    /** The hero's x on the map. */
    public static int worldX(MyCanvas c) throws Exception {
        Field f = MyCanvas.class.getDeclaredField("scrollX");
        f.setAccessible(true);
        return f.getInt(c) + c.hero.xPosition;
    }

    public static void tick(MyCanvas c, int n) {
        for (int i = 0; i < n; i++) {
            c.paint(graphics);
        }
    }
}
