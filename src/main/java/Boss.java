/*
 * A boss enemy that runs one animation tick and then paints itself each time draw is called. The
 * private update method is a state machine keyed on action: an idle loop, an attack that costs the
 * hero life, hit and hold poses tied to the hero's swordLock, and a snap back beside the hero.
 * setAction is the single entry into most states; it resets the counters and picks each state's
 * first frame. The class shares state with the canvas: it reads the hero, writes canvas life,
 * shake offsets and currPage, and sets camType once in the constructor.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Boss {

    private MyCanvas canvas;
    int xPosition, yPosition, width, height;
    byte dir;//-1 is left 1 is right 
    byte action;
    boolean hidden;
    public byte damage;
    public byte hitCounter = 1, hits;
    /**
     * frame selects a group of eight shorts in clipArr: source x, y, width, height, then an x,y
     * offset for dir < 0 and another x,y offset for any other dir.
     */
    public byte frame, framePtr;
    private byte frameCtr;
    public byte actionFrmPtr;
    /**
     * imageNo picks one of the four sheets loaded in the constructor, which are read from
     * "/b0.png" to "/b3.png".
     */
    private byte imageNo, counter;
    private byte deadCtr;
    /**
     * waitCtr is reused: in idle it counts ticks before an attack, and after death it times the
     * blink and the page change.
     */
    public byte waitCtr;
    /**
     * life stays in byte range: cases 4 and 5 of setAction take 2 each, so 50 such hits empty it,
     * and draw shows life >> 1 pixels, giving 50 at full.
     */
    public byte life = 100;
    Image image[];

    public Boss(int xPosition, int yPos, int width, int height, int dir, int hitCounter, int type, MyCanvas canvas) {
        this.canvas = canvas;
        this.xPosition = xPosition;
        this.yPosition = yPos;
        this.width = width;
        this.height = height;
        this.dir = (byte) dir;
        this.actionFrmPtr = actionFrmPtr;
        this.hitCounter = (byte) hitCounter;
        try {
            image = new Image[4];
            for (int i = 0; i < image.length; i++) {
                image[i] = Image.createImage("/b" + i + ".png");
            }
            // The frame table read here replaces the inline clipArr initializer; if an image or
            // this read throws, the inline table stays in use.
            clipArr = canvas.convertBytetoShort(canvas.readFile("/b"));
        } catch (Exception e) {

            System.out.println("err in boss image " + e);
        }
        canvas.camType = 2;
    }

    /**
     * update is called only from draw, so each draw call is one game tick. Exceptions are printed
     * and swallowed, so the frame still renders.
     */
    private void update(Graphics g) {
        try {

            // On death, update returns early for 19 ticks. On the 20th it hides the boss and moves
            // the canvas to page 10, then still runs the current action.
            if (life <= 0) {
                waitCtr++;
                if(waitCtr<20)
                    return;
                hidden = true;
                canvas.currPage = 10;
               
            }
            switch (action) {

                case 0:

                    imageNo = 0;
                    // frame advances once every four ticks and wraps after frame 1, so idle loops
                    // frames 0,1,0,1.
                    frameCtr++;
                    if (frameCtr > 3) {
                        frame++;
                        frameCtr = 0;
                    }
                    if (frame > 1) {
                        frame = 0;
                    }
                    // While currPage is 18 the idle timer is paused, so the boss never attacks on
                    // that page.
                    if (canvas.currPage != 18) {
                        waitCtr++;
                    }
                    // out of place relative to the hero: snap back next to him
                    if (xPosition - canvas.hero.xPosition != canvas.hero.width * 2 + 10) {

                        action = 7;
                        waitCtr = 0;
                        break;
                    } else {
                        // After 21 counted idle ticks in place, the attack starts. setAction(1)
                        // begins it at frame 2 and plays sound 4.
                        if (waitCtr > 20) {
                            setAction((byte) 1);
                            waitCtr = 0;

                        }
                    }
                    break;
                case 1:
                    imageNo = 0;
                    // The attack runs from frame 2 to frame 4, moving one frame every three ticks,
                    // and then falls back to idle.
                    if (frame < 4) {
                        frameCtr++;
                        if (frameCtr > 2) {
                            frame++;
                            frameCtr = 0;
                            // Damage lands once per attack, on the step into frame 3, only if the
                            // hero stands and is not already hit. The effect spawns on the
                            // hero's facing side.
                            if (!canvas.hero.isHit && frame == 3 && canvas.hero.action == Hero.STAND) {
                                canvas.hero.isHit = true;
                                canvas.life -= 5;
                                canvas.addTopLayerElement(new Elements(canvas.hero.xPosition + (canvas.hero.dir == 1 ? canvas.hero.width * 2 : -canvas.hero.width), canvas.hero.yPosition + (canvas.hero.height >> 1), 0, 0, 0, 0, false, 5, 0, 0, canvas));

                            }

                        }
                    } else {
                        setAction((byte) 0);
                    }
                    break;

                case 2:
                    imageNo = 1;
                    if (frame < 8) {
                        frameCtr++;
                        if (frameCtr > 2) {
                            frame++;
                            frameCtr = 0;
                        }
                    } else {
                        // Hit poses in cases 2 to 4 hold their last frame while the hero's
                        // swordLock is set, and return to idle only once it clears.
                        if (!canvas.hero.swordLock) {
                            setAction((byte) 0);
                        }
                    }
                    break;

                case 3:
                    imageNo = 2;
                    if (frame < 12) {
                        frameCtr++;
                        if (frameCtr > 2) {
                            frame++;
                            frameCtr = 0;
                        }
                    } else {
                        if (!canvas.hero.swordLock) {
                            setAction((byte) 0);
                        }
                    }
                    break;

                case 4:
                    imageNo = 3;
                    if (frame < 16) {
                        frameCtr++;
                        if (frameCtr > 2) {
                            frame++;
                            frameCtr = 0;
                        }
                    } else {
                        if (!canvas.hero.swordLock) {
                            setAction((byte) 0);
                        }
                    }
                    break;
                case 5:
                    imageNo = 3;

                    frameCtr++;
                    // frame stays at 13, set by setAction. After 11 ticks the boss returns to
                    // idle.
                    if (frameCtr > 10) {
                        setAction((byte) 0);
                    }
                    break;
                case 6:
                    imageNo = 3;
                    // This pose shows frame 17 while swordLock holds, otherwise frame 15. It never
                    // leaves action 6 on its own.
                    if (canvas.hero.swordLock) {
                        frame = 17;
                        break;
                    }
                    frame = 15;
                    break;
                case 7:
                    imageNo = 0;
                    // frame toggles between 0 and 18. Entering with frame 0 shows frame 18 for one
                    // tick and returns to idle on the next. Any other frame returns to idle at
                    // once.
                    frame = (byte) (frame == 0 ? 18 : 0);
                    xPosition = canvas.hero.xPosition+(canvas.hero.width*2+10);
                    if(frame==0)
                        action = 0;
                    
                    break;
            }

        } catch (Exception e) {

            System.out.println("err in boss update " + e);
        }
    }

    public void draw(Graphics g) {

        try {
            update(g);
            // While dying, the sprite is skipped on odd waitCtr values up to 9, which makes it
            // blink. From 11 on it stays drawn.
            if (life > 0 || waitCtr % 2 == 0 || waitCtr > 10) {

                // The source region comes from the first four entries of the frame's group. The
                // draw offset comes from entries 4,5 when facing left, or 6,7 otherwise.
                g.drawRegion(image[imageNo], clipArr[frame * 8], clipArr[frame * 8 + 1], clipArr[frame * 8 + 2], clipArr[frame * 8 + 3], 0, xPosition + clipArr[frame * 8 + (dir < 0 ? 4 : 6)], yPosition + clipArr[frame * 8 + (dir < 0 ? 5 : 7)], 0);
            }

            if (life > 0) {
                if (canvas.hero.swordLock) {
                    // Shake starts only from rest at zero. It is then negated every tick, so the
                    // health bar jitters back and forth while swordLock holds.
                    if (canvas.shakeX == 0 && canvas.shakeY == 0) {
                        canvas.shakeX = (byte) canvas.random(0, 2);
                        canvas.shakeY = (byte) (canvas.random(0, 10) < 5 ? 2 : -2);
                    }
                    canvas.shakeX = (byte) -canvas.shakeX;
                    canvas.shakeY = (byte) -canvas.shakeY;

                } else {
                    canvas.shakeX = 0;
                    canvas.shakeY = 0;
                }
                g.setColor(0x00000000);
                // The bar outline is 50 pixels wide. The fill is life >> 1, so life 100 fills it
                // and life 40 fills 20 pixels.
                g.drawRect(canvas.canvasWidth - 52 - canvas.shakeX, 4 - canvas.shakeY, 50, 5);
                g.setColor(0x00FF0000);
                g.fillRect(canvas.canvasWidth - 52 - canvas.shakeX, 4 - canvas.shakeY, life >> 1, 5);
            }

        } catch (Exception e) {
            System.out.println("err in boss draw>>" + e);
        }
    }

    /**
     * Entering any listed state clears waitCtr and frameCtr, so the timers in update always start
     * from zero. A value outside 0 to 6 only clears the counters.
     */
    public void setAction(byte nxt) {
        waitCtr = 0;
        frameCtr = 0;
        switch (nxt) {
            case 0:
                action = nxt;
                imageNo = 0;
                frame = 0;
                break;
            case 1:
                canvas.playSound(4);
                action = nxt;
                imageNo = 0;
                frame = 2;
                break;

            case 2:
                action = nxt;
                imageNo = 1;
                frame = 5;
                break;
            case 3:
                action = nxt;
                imageNo = 2;
                frame = 9;
                break;
            case 4:
                // The boss never takes more than 2 life per call. From 1 it reaches -1, which
                // still meets update's life <= 0 check.
                life = (byte) (life > 0 ? life - 2 : 0);
                action = nxt;
                imageNo = 3;
                frame = 13;
                break;
            case 5:
                life = (byte) (life > 0 ? life - 2 : 0);
                action = nxt;
                imageNo = 3;
                frame = 13;
                break;
            case 6:
                action = nxt;
                imageNo = 3;
                frame = 15;
                break;

        }

    }
    /**
     * The inline table holds 152 shorts, which is 19 groups of eight, so frames 0 to 18 are valid
     * indices.
     */
    short clipArr[] = {0, 0, 34, 93, 0, -35, 0, -35, 34, 1, 34, 92, 0, -34, 0, -34, 68, 20, 38, 73, 2, -16, -6, -16, 106, 33, 77, 60, -39, -2, -4, -2, 183, 37, 77, 56, 1, 2, -44, 2, 0, 7, 67, 57, 0, 2, -33, 2,
        67, 9, 46, 55, -1, 3, -11, 3, 113, 0, 83, 64, -44, -6, -5, -6, 196, 0, 83, 64, -44, -6, -5, -6, 0, 1, 43, 72, -4, -14, -5, -14,
        43, 15, 66, 58, -5, 0, -27, 0, 110, 15, 66, 58, -5, 0, -27, 0, 177, 24, 72, 49, -39, 9, 1, 9, 0, 0, 43, 78, 1, -20, -10, -20,
        43, 42, 53, 36, 3, 18, -16, 18, 96, 53, 66, 25, -26, 33, -26, 33, 43, 42, 53, 36, 3, 18, -16, 18, 162, 47, 64, 31, -33, 27, -13, 27,
        260, 0, 31, 93, 0, -35, 0, -35};
}
