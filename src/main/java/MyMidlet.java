import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The start: one game canvas, its thread, and the canvas made current.
 */
public class MyMidlet extends MIDlet {

    private MyCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            canvas = new MyCanvas();
            new Thread(canvas).start();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
