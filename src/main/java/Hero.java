/*
 * Drives the player character of a MIDP game as a per-tick state machine keyed on the action byte.
 * updateHero reads keys through the canvas and picks the next action and its starting values.
 * update then moves the hero, steps the animation and sets imageNo and framePtr. draw reads those
 * two fields to cut regions from the sprite sheets. So update must run before draw on each tick,
 * and initResources must run for the current level before any draw. Level 2 is played on
 * horseback, and there draw builds the picture from several layered regions.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hero {

    /**
     * Shared game canvas: it answers key queries and the ground and edge flags, and it receives
     * arrows, sounds, page changes and life loss.
     */
    private MyCanvas canvas;
    /**
     * World position, changed by the movement code in update; width sets the on-screen x offset,
     * and height is climbed once a top-edge climb completes.
     */
    public int xPosition, yPosition, width, height;
    /**
     * dir is compared with 1 for right and treated as left otherwise; every move multiplies by it,
     * so it is expected to be 1 or -1. frame is an offset inside the current animation group.
     * bowPos is the bow aim, held between 1 and 3.
     */
    public byte dir = 1, frame, bowPos = 1;
    /**
     * Bob counter for riding, stepping 0,1,2,3 and back to 0; draw maps 3 to 1, so the rider's
     * vertical offset runs 0,1,2,1.
     */
    private byte heroOffY;
    /**
     * frameCtr counts ticks between frame steps in the slower animations. framePtr is the absolute
     * frame index into the clipping and placement tables.
     */
    public byte frameCtr, framePtr;
    /**
     * xVel is a per-tick horizontal speed, applied as xVel * dir. yVel is reused as a frame offset
     * while dying on the horse.
     */
    public byte xVel, yVel;
    /**
     * jumpCtr counts 8-pixel rise steps and jumpLimit caps them: 2 gives a 16-pixel rise, and 3
     * gives 24.
     */
    public int jumpCtr, jumpLimit;
    /**
     * Set once jumpCtr reaches jumpLimit; from then on the jump code only descends or lands.
     */
    public boolean JumpHtReached;
    /**
     * Index into framePos choosing the animation group whose first frame index is added to frame.
     */
    public byte actionFrmPtr = 0;
    /**
     * Set from outside this class; update takes 7 life on the first hit tick only, and counts
     * hitCounter up to clear it.
     */
    public boolean isHit = false;
    private byte hitCounter = 0;
    public boolean receiveKeypressed = false;
    public boolean swordLock = false;
    /**
     * 0 for bare-handed or 1 with the bow drawn; landings, climbs and power-ups use it to choose
     * between STAND and BOW_ARROW.
     */
    public byte weapon = 0;
    /**
     * True only on the tick an arrow is spawned, because the bow and horse input code clears it
     * first; draw then shows the released-string arm frame.
     */
    public boolean fireArrow;
    /**
     * Stage counter for the HAND_FIGHT sequence in update, from 0 through 4.
     */
    private byte waitCtr;
    /**
     * While true, FALL drops with the dying frame and turns into DIE on touching ground.
     */
    public boolean isDead;
    private boolean isEnd;
    /**
     * Current state; updateHero and update both switch on it, and the constants below are its
     * values.
     */
    public byte action = STAND;
    /**
     * The values serve as switch labels, so each must stay distinct; their numbers do not follow
     * declaration order, for example HORSE_JUMP is 23 while SLIDE_DUCK is 13.
     */
    public static final byte STAND = 0,
            RUN = 1,
            JUMP = 2,
            EDGE_HANG = 3,
            EDGE_CLIMB = 4,
            DIE = 5,
            FALL = 6,
            POWERUP_BREAK = 7,
            CROUCH = 8,
            SLIDE = 9,
            HORSE_RIDE = 10,
            BOW_ARROW = 11,
            DIE_ON_HORSE = 12,
            HORSE_CROUCH = 15,
            HORSE_JUMP = 23,
            SLIDE_DUCK = 13,
            HAND_FIGHT = 14,
            TOP_EDGE_CLIMB = 16,
            TOP_EDGE_GETDOWN = 17,
            SEQENCE_1 = 18,
            SEQENCE_2 = 19,
            SEQENCE_3 = 20,
            SEQENCE_4 = 21,
            SEQENCE_5 = 22,
            SEQENCE_MOVE = 24,
            SWORD_1 = 25,
            SWORD_2 = 26,
            SWORD_3 = 27;
    /**
     * Index into the static image array naming the sheet to draw from; update sets it for each
     * action.
     */
    public byte imageNo;
    /**
     * Sprite transform for drawRegion: TRANS_NONE when dir is 1 and TRANS_MIRROR otherwise, so one
     * set of left-to-right frames serves both facings.
     */
    private byte imageRotation;

    /**
     * d is narrowed to a byte for dir, so callers pass 1 or -1.
     */
    public Hero(int x, int y, int w, int h, int d, boolean iv, MyCanvas cvs) {
        canvas = cvs;
        xPosition = x;
        yPosition = y;
        width = w;
        height = h;
        dir = (byte) d;
    }
    private byte[] seqArr = {8, 3, 3, 3, 4};
    /**
     * Static, so all Hero instances share the sheets that initResources loads; slots a level does
     * not load stay null.
     */
    public static Image[] image;

    /**
     * Loads only the sheets used on the level in MyCanvas.gameLevel, so it must run after the
     * level is chosen and before draw. Level 2 gets the bow, horse and horse-jump sheets. Level 4
     * gets just stand/run and die. Any other level gets those two plus jump, bow, hang, sword and
     * hand-fight.
     */
    public static void initResources() {
        try {
            image = new Image[11];
            if (MyCanvas.gameLevel == 2) {
                image[2] = Image.createImage("/h_bow_arrow.png");
                image[6] = Image.createImage("/h_horse.png");
                image[10] = Image.createImage("/h_horse_jump.png");
            } else {
                image[0] = Image.createImage("/h_st_run.png");
                image[5] = Image.createImage("/h_die.png");
                if (MyCanvas.gameLevel != 4) {
                    image[1] = Image.createImage("/h_jump.png");
                    image[2] = Image.createImage("/h_bow_arrow.png");
                    image[3] = Image.createImage("/h_eg_hang.png");
                    image[4] = Image.createImage("/h_sword.png");
                    image[9] = Image.createImage("/h_handfight.png");
                    
                }
            }
        } catch (Exception e) {
            // A failed load is printed and swallowed; slots after the failing one keep null.
            System.out.println("Error in Hero Image Creation :" + e.toString());
        }

    }

    // key codes: 1 up, 4 right, 16 down, 64 left, 256 fire, 2048 bow toggle
    void updateHero() {
        // Only chooses transitions; apart from snapping to edge coordinates it leaves motion to
        // update. The input checks are mostly if/else chains. For keys 1 and 256, though, a second
        // chain follows the direction chain, so pressing up while holding right ends in JUMP with
        // dir 1. An exception is printed and the state stays as far as it got.
        try {
            switch (action) {
                case STAND:
                    // On level 2 standing lasts zero ticks: the hero goes straight to riding with
                    // yVel 5, and the break skips all key handling this tick.
                    if (MyCanvas.gameLevel == 2) {
                        action = HORSE_RIDE;
                        frame = 1;
                        frameCtr = 0;
                        yVel = 5;
                        break;
                    } else if (canvas.haveKeyPressed(4) || canvas.haveKeyHold(4)) {
                        action = RUN;
                        dir = 1;
                    } else if (canvas.haveKeyPressed(64) || canvas.haveKeyHold(64)) {
                        action = RUN;
                        dir = -1;
                    } else if (canvas.haveKeyPressed(16)) {
                        action = CROUCH;
                    }
                    // frame starts at -1 so the first JUMP tick in update only raises it to 0
                    // without rising. The rise then runs 8 px per tick for jumpLimit ticks, while
                    // xVel carries the hero 8 px per tick in the current dir.
                    if (canvas.haveKeyPressed(1)) {
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    } else if (canvas.haveKeyPressed(256)) {
                        if (canvas.isPowerAvailable) {
                            action = POWERUP_BREAK;
                            frame = 0;
                            frameCtr = 0;
                        } else {
                            if (checkForHandFight()) {
                                action = HAND_FIGHT;
                                canvas.playSound(6);
                                frame = -1;
                            } else {
                                action = SWORD_1;
                                canvas.playSound(4);
                                frame = -1;
                                frameCtr = 0;
                            }
                        }

                    } else if (canvas.haveKeyPressed(2048) && canvas.arrowCount > 0) {
                        action = BOW_ARROW;
                        frame = 1;
                        frameCtr = 0;
                        weapon = 1;
                    } else if (canvas.haveKeyPressed(128)) {// jump to the left
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        JumpHtReached = false;
                        dir = -1;
                        xVel = 16 >> 1;

                    } else if (canvas.haveKeyPressed(2)) {// jump to the right
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        JumpHtReached = false;
                        dir = 1;
                        xVel = 16 >> 1;
                    }
                    break;

                case RUN:

                    // Releasing a direction ends the run. The hold checks after it still win when
                    // the other direction is held, since they run on the same tick.
                    if (canvas.haveKeyReleased(4) || canvas.haveKeyReleased(64)) {
                        if (weapon == 0) {
                            action = STAND;
                            frame = 0;
                        } else {
                            action = BOW_ARROW;
                            frame = 1;
                        }
                        frameCtr = 0;
                    }
                    if (canvas.haveKeyHold(4)) {
                        action = RUN;
                        dir = 1;
                    } else if (canvas.haveKeyHold(64)) {
                        action = RUN;
                        dir = -1;
                    } else if (canvas.haveKeyPressed(16)) {
                        action = CROUCH;
                    } else if (canvas.haveKeyPressed(256)) {
                        action = SWORD_1;
                        canvas.playSound(4);
                        frame = -1;
                    }
                    // A jump out of a run keeps the run's dir, so the hero carries on in the same
                    // direction.
                    if (canvas.haveKeyPressed(1)) {
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        JumpHtReached = false;
                        xVel = 16 >> 1;
                    }
                    break;
                case JUMP:
                    // Holding up during the rise raises the limit once, from 2 to 3. This only
                    // works before jumpCtr reaches the old limit, because update stops the rise at
                    // that point.
                    if (canvas.haveKeyHold(1) && jumpLimit < 3) {
                        jumpLimit++;
                    }
                    break;
                case EDGE_HANG:
                    // Up either snaps to the canvas edge coordinates and climbs over the top, when
                    // the canvas says a climb is ready, or starts the shorter EDGE_CLIMB from
                    // frame 0.
                    if (canvas.haveKeyPressed(1)) {
                        if (canvas.isReadyToClimb) {
                            action = TOP_EDGE_CLIMB;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                        } else {
                            action = EDGE_CLIMB;
                            frame = 0;
                        }
                    } else if (canvas.haveKeyPressed(16)) {
                        // Dropping from the hang starts 4 px lower, so the same edge does not
                        // catch the hero again at once.
                        action = FALL;
                        yPosition += (16 >> 2);
                    } else if ((dir > 0) && (canvas.haveKeyPressed(64) || canvas.haveKeyPressed(128))) {
                        action = JUMP;
                        dir = -1;
                        frame = -1;
                        jumpLimit = 3;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    } else if ((dir < 0) && (canvas.haveKeyPressed(4) || canvas.haveKeyPressed(2))) {
                        action = JUMP;
                        dir = 1;
                        frame = -1;
                        jumpLimit = 3;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    }
                    break;
                case FALL:
                    // Air drift lasts only while a direction is held, because xVel is zeroed on
                    // every tick first. A held direction sets the facing and 4 px per tick, and it
                    // grabs an edge when the canvas reports one in reach.
                    xVel = 0;
                    if (canvas.haveKeyHold(4) || canvas.haveKeyHold(2)) {
                        if (canvas.isReadyToClimb) {
                            action = EDGE_HANG;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                            frame = -1;
                        }
                        dir = 1;
                        xVel = 4;
                    } else if (canvas.haveKeyHold(64) || canvas.haveKeyHold(128)) {
                        if (canvas.isReadyToClimb) {
                            action = EDGE_HANG;
                            xPosition = canvas.edgeOffX;
                            yPosition = canvas.edgeOffY;
                            frame = -1;
                        }
                        dir = -1;
                        xVel = 4;
                    }
                    break;
                case CROUCH:
                    // Crouch ends on down release or up press, landing in the standing or bow pose
                    // according to weapon.
                    if (canvas.haveKeyReleased(16) || canvas.haveKeyPressed(1)) {
                        if (weapon == 0) {
                            action = STAND;
                            frame = 0;
                        } else {
                            action = BOW_ARROW;
                            frame = 1;
                        }
                        frameCtr = 0;
                    }
                    break;
                case HORSE_RIDE:
                    // Clearing fireArrow first keeps the released-arm frame on screen for just the
                    // tick of the shot.
                    fireArrow = false;
                    if (canvas.haveKeyPressed(1)) {
                        // Up raises and down lowers the aim, clamped to 1..3.
                        bowPos = (bowPos < 3) ? ++bowPos : bowPos;
                    } else if (canvas.haveKeyPressed(16)) {
                        bowPos = (bowPos > 1) ? --bowPos : bowPos;
                    } else if (!fireArrow && canvas.haveKeyPressed(256)) {
                        // Arrows are not counted on level 2, so riding has unlimited shots.
                        if (MyCanvas.gameLevel != 2) {
                            canvas.arrowCount--;
                        }
                        fireArrow = true;
                        // frame still holds bowPos from the previous update, so the aim picks the
                        // spawn point and angle. Angles 0, 25 and 60 go to canvas.cos and
                        // canvas.sin. Speed is dir * (16 * cos >> 9) across and -(16 * sin >> 9)
                        // down, so a positive sine sends the arrow up the screen.
                        switch (frame) {
                            case 1:
                                canvas.addElementArr(new Elements(
                                        xPosition + ((dir > 0) ? 28 : -8),
                                        yPosition + 8, 3, 3,
                                        dir * (16 * canvas.cos(0) >> 9),
                                        -(16 * canvas.sin(0) >> 9),
                                        false, 0, 0, 0, canvas));
                                break;
                            case 2:
                                canvas.addElementArr(new Elements(
                                        xPosition + ((dir > 0) ? 24 : -4),
                                        yPosition, 3, 3,
                                        dir * (16 * canvas.cos(25) >> 9),
                                        -(16 * canvas.sin(25) >> 9),
                                        false, 0, 0, 0, canvas));
                                break;
                            case 3:
                                canvas.addElementArr(new Elements(
                                        xPosition + ((dir > 0) ? 17 : 3),
                                        yPosition - 7, 3, 3,
                                        dir * (16 * canvas.cos(60) >> 9),
                                        -(16 * canvas.sin(60) >> 9),
                                        false, 0, 0, 0, canvas));
                                break;
                        }
                        canvas.playSound(5);
                    }
                    // Key 8 makes the hero duck on the horse, and right starts a horse jump with
                    // the same 16-pixel rise as a normal jump.
                    if (canvas.haveKeyPressed(8)) {
                        action = HORSE_CROUCH;
                    } else if (canvas.haveKeyPressed(4)) {
                        action = HORSE_JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    }
                    break;
                case BOW_ARROW:
                    // Same aiming and shooting as on the horse. Here arrowCount drops before the
                    // power check, so when power is available the shot spends an arrow on the
                    // power-up break.
                    fireArrow = false;
                    // Off the horse the bow toggle key puts the bow away.
                    if (MyCanvas.gameLevel != 2 && canvas.haveKeyPressed(2048)) {
                        action = STAND;
                        weapon = 0;
                    } else if (canvas.haveKeyPressed(1)) {
                        bowPos = (bowPos < 3) ? ++bowPos : bowPos;
                    } else if (canvas.haveKeyPressed(16)) {
                        bowPos = (bowPos > 1) ? --bowPos : bowPos;
                    } else if (!fireArrow && canvas.haveKeyPressed(256)) {
                        if (MyCanvas.gameLevel != 2) {
                            canvas.arrowCount--;
                        }
                        if (canvas.isPowerAvailable) {
                            action = POWERUP_BREAK;
                            frame = 0;
                            frameCtr = 0;
                        } else {
                            fireArrow = true;
                            switch (frame) {
                                case 1:
                                    canvas.addElementArr(new Elements(
                                            xPosition + ((dir > 0) ? 28 : -8),
                                            yPosition + 8, 3, 3,
                                            dir * (16 * canvas.cos(0) >> 9),
                                            -(16 * canvas.sin(0) >> 9),
                                            false, 0, 0, 0, canvas));
                                    break;
                                case 2:
                                    canvas.addElementArr(new Elements(
                                            xPosition + ((dir > 0) ? 24 : -4),
                                            yPosition, 3, 3,
                                            dir * (16 * canvas.cos(25) >> 9),
                                            -(16 * canvas.sin(25) >> 9),
                                            false, 0, 0, 0, canvas));
                                    break;
                                case 3:
                                    canvas.addElementArr(new Elements(
                                            xPosition + ((dir > 0) ? 17 : 3),
                                            yPosition - 7, 3, 3,
                                            dir * (16 * canvas.cos(60) >> 9),
                                            -(16 * canvas.sin(60) >> 9),
                                            false, 0, 0, 0, canvas));
                                    break;
                            }
                            canvas.playSound(5);
                        }
                    }
                    // Level 2 resumes riding on right. Elsewhere, pressing the direction already
                    // faced starts a run, while the opposite direction only turns the hero around
                    // in place with the bow still drawn.
                    if (MyCanvas.gameLevel == 2 && (canvas.haveKeyPressed(4) || canvas.haveKeyHold(4))) {
                        action = HORSE_RIDE;
                        dir = 1;
                    } else if (MyCanvas.gameLevel != 2 && (canvas.haveKeyPressed(4) || canvas.haveKeyHold(4))) {
                        if (dir == 1) {
                            action = RUN;
                            dir = 1;
                        } else {
                            dir = 1;
                        }
                    } else if (MyCanvas.gameLevel != 2 && (canvas.haveKeyPressed(64) || canvas.haveKeyHold(64))) {
                        if (dir == -1) {
                            action = RUN;
                            dir = -1;
                        } else {
                            dir = -1;
                        }
                    } else if (MyCanvas.gameLevel == 2 && canvas.haveKeyPressed(8)) {
                        action = HORSE_CROUCH;
                    } else if (MyCanvas.gameLevel == 2 && canvas.haveKeyPressed(4)) {
                        action = HORSE_JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    }
                    break;
                case SLIDE:
                    // Up jumps out of a slide; down ducks while still sliding.
                    if (canvas.haveKeyPressed(1)) {
                        action = JUMP;
                        frame = -1;
                        jumpLimit = 2;
                        jumpCtr = 0;
                        xVel = 16 >> 1;
                        JumpHtReached = false;
                    } else if (canvas.haveKeyPressed(16)) {
                        action = SLIDE_DUCK;
                    }
                    break;
                case SLIDE_DUCK:
                    // The duck lasts while down is held and ends early on up.
                    if (canvas.haveKeyReleased(16) || canvas.haveKeyPressed(1)) {
                        action = SLIDE;
                    }
                    break;
                case HORSE_CROUCH:
                    // Ducking on the horse ends on release of key 8 or a press of key 2, back to
                    // aim frame 1.
                    if (canvas.haveKeyReleased(8) || canvas.haveKeyPressed(2)) {
                        action = HORSE_RIDE;
                        frame = 1;
                        frameCtr = 0;
                    }
                    break;

            }
        } catch (Exception e) {
            System.out.println("err in updateHero>>" + e);
        }
    }

    /**
     * One game tick: input, facing and screen x, per-action motion and animation, then framePtr
     * and hit handling. draw depends on the imageNo and framePtr left here.
     */
    void update() {
        try {
            // On page 18 input is ignored, but the current action still animates and moves.
            if (canvas.currPage != 18) {
                updateHero();
            }

            // Facing right draws the hero left of screen centre by its width, or by three widths
            // on level 2 to fit the horse; facing left starts at centre. With canvasWidth 240 and
            // width 20 that gives 100, or 60 on level 2, and 120 for left.
            if (dir == 1) {
                this.imageRotation = Sprite.TRANS_NONE;
                canvas.HeroXposOnScr = (canvas.canvasWidth >> 1) - width * ((MyCanvas.gameLevel == 2) ? 3 : 1);
            } else {
                this.imageRotation = Sprite.TRANS_MIRROR;
                canvas.HeroXposOnScr = (canvas.canvasWidth >> 1);
            }

            switch (action) {

                // Standing clears speed and drops the bow. frameCtr reaches 4 every fourth tick,
                // so frame toggles 0 and 1 at that rate.
                case STAND:
                    receiveKeypressed = true;
                    xVel = 0;
                    weapon = 0;
                    actionFrmPtr = 0;
                    if (++frameCtr > 3) {
                        frame++;
                        frameCtr = 0;
                    }
                    imageNo = 0;
                    if (frame > 1) {
                        frame = 0;
                    }
                    // The canvas ground flag turns standing, running, sliding and aiming into a
                    // fall from frame 2 of the jump group.
                    if (!canvas.isGroundTouched) {
                        imageNo = 1;
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case RUN:
                    // Run frames 0 to 6 advance one per tick (group starts at 2, so indices 2 to
                    // 8) while moving 6 px per tick.
                    actionFrmPtr = 1;
                    frame++;
                    imageNo = 0;
                    if (frame > 6) {
                        frame = 0;
                    }
                    xPosition += 6 * dir;
                    if (!canvas.isGroundTouched) {
                        imageNo = 1;
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }

                    break;
                case JUMP:
                    // With limit 2: tick 1 frame 0, no rise; tick 2 rise 8, ctr 1; tick 3 rise 8,
                    // ctr 2 and the height is reached; tick 4 switches to FALL 4 px lower. The
                    // ground state does not matter at that point.
                    actionFrmPtr = 2;
                    imageNo = 1;
                    xPosition += xVel * dir;
                    if (JumpHtReached && !canvas.isGroundTouched) {
                        frame = 2;
                        action = FALL;
                        yPosition += (16 >> 2);
                    } else if (JumpHtReached && canvas.isGroundTouched) {// already touching ground
                        frame = 2;
                        action = FALL;
                        yPosition += (16 >> 2);
                    } else if (jumpCtr < jumpLimit) {
                        if (frame < 1) {
                            frame++;
                        }
                        if (frame != 0) {
                            yPosition -= (16 >> 1);
                            jumpCtr++;
                        }
                        if (jumpCtr >= jumpLimit) {
                            JumpHtReached = true;
                        }
                    }
                    break;
                case EDGE_HANG:
                    // Hanging is a still pose; only updateHero moves out of it.
                    actionFrmPtr = 4;
                    imageNo = 3;
                    break;
                case EDGE_CLIMB:
                    actionFrmPtr = 4;
                    imageNo = 3;
                    // EDGE_CLIMB plays frames 0 to 4. When frame reaches 5 the hero is lifted 32
                    // px and falls onto the ledge through the normal landing in FALL.
                    frame++;
                    if (frame == 5) {
                        action = FALL;
                        yPosition -= (16 * 2);
                    }
                    break;
                case DIE:
                    // frameCtr counts to 8 before each frame step, so each of the three dying
                    // frames shows for 9 ticks. After the last, every tick keeps frame at 2 and
                    // sets page 9 with the shutter values.
                    imageNo = 5;
                    actionFrmPtr = 6;
                    if (frameCtr < 8) {
                        frameCtr++;
                    } else {
                        frame++;
                        frameCtr = 0;
                    }
                    if (frame > 2) {
                        frame = 2;
                        canvas.currPage = 9;
                        canvas.shutterY = 0;
                        canvas.shutterMaxY = 16 * 2;
                    }
                break;
                    case FALL:
                        // A dead hero drops 8 px per tick in the first dying frame and turns into
                        // DIE on the ground.
                        if(isDead){
                            imageNo = 5;
                            actionFrmPtr = 6;
                            frame = 0;
                            yPosition += (16 >> 1);
                            if (canvas.isGroundTouched) {
                                action = DIE;
                            }
                            break;
                        }
                        actionFrmPtr = 2;
                        // Landing takes three ground ticks. Tick 1 shows the landing pose,
                        // run-group frame 3, which is index 5. Tick 2 holds it. On tick 3,
                        // frameCtr reaches 3 with frame 3 and the hero stands, or returns to the
                        // bow.
                        if (canvas.isGroundTouched) {
                            ++frameCtr;
                            if (frame == 3 && frameCtr >= 3) {
                                JumpHtReached = false;
                                xVel = 0;
                                if (weapon == 0) {
                                    action = STAND;
                                    frame = 0;
                                    actionFrmPtr = 0;
                                    imageNo = 0;
                                } else {
                                    action = BOW_ARROW;
                                    frame = 1;
                                    actionFrmPtr = 3;
                                    imageNo = 2;
                                }
                                frameCtr = 0;
                            } else {
                                imageNo = 0;
                                actionFrmPtr = 1;
                                frame = 3;
                            }
                        } else {
                            // In the air the hero drifts by xVel, holds the fall frame 2 and drops
                            // 8 px per tick; frameCtr is reset so the landing count starts fresh.
                            xPosition += xVel * dir;
                            frameCtr = 0;
                            actionFrmPtr = 2;
                            imageNo = 1;
                            if (frame < 2) {
                                frame++;
                            } else {
                                frame = 2;
                            }
                            yPosition += (16 >> 1);
                        }
                    
                    break;
                case POWERUP_BREAK:
                    // Power-up frames step every second tick, since frameCtr only goes 0 to 1.
                    // After frame 2 the hero returns to the pose that weapon calls for.
                    imageNo = 5;
                    actionFrmPtr = 7;
                    if (frameCtr < 1) {
                        frameCtr++;
                    } else {
                        frame++;
                        frameCtr = 0;
                    }
                    if (frame > 2) {
                        frame = 2;
                        if (weapon == 0) {
                            action = STAND;
                            frame = 0;
                        } else {
                            action = BOW_ARROW;
                            frame = 1;
                            actionFrmPtr = 3;
                            imageNo = 2;
                        }
                        frameCtr = 0;
                    }
                    break;
                case CROUCH:
                    // Crouch is a single frame, index framePos[15] = 73.
                    imageNo = 0;
                    actionFrmPtr = 15;
                    frame = 0;
                    break;
                case SLIDE:
                    // A slide carries the hero 4 px forward and 2 px down per tick until ground is
                    // lost.
                    actionFrmPtr = 9;
                    imageNo = 1;
                    frame = 0;
                    xPosition += (16 >> 2) * dir;
                    yPosition += (16 >> 3);
                    if (!canvas.isGroundTouched) {
                        imageNo = 1;
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case SLIDE_DUCK:
                    actionFrmPtr = 20;
                    imageNo = 1;
                    frame = 0;
                    xPosition += (16 >> 2) * dir;
                    yPosition += (16 >> 3);
                    if (!canvas.isGroundTouched) {
                        imageNo = 1;
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    }
                    break;
                case HORSE_RIDE:
                    // frame takes the aim so framePtr picks the rider pose. heroOffY advances the
                    // bob, and the horse moves 3 px per tick.
                    actionFrmPtr = 3;
                    imageNo = 2;
                    frame = bowPos;
                    heroOffY++;
                    if (heroOffY > 3) {
                        heroOffY = 0;
                    }
                    xPosition += 3 * dir;
                    // Leaving the ground on the horse starts a descending horse jump;
                    // JumpHtReached is already true, so there is no rise.
                    if (MyCanvas.gameLevel == 2 && !canvas.isGroundTouched) {
                        action = HORSE_JUMP;
                        xVel = 16 >> 1;
                        JumpHtReached = true;
                    }
                    break;
                case HORSE_JUMP:
                    // Same rise and fall steps as JUMP, but touching ground after the peak lands
                    // straight back into riding at aim frame 1.
                    actionFrmPtr = 18;
                    imageNo = 10;
                    xPosition += xVel * dir;
                    if (JumpHtReached && canvas.isGroundTouched) {
                        action = HORSE_RIDE;
                        actionFrmPtr = 3;
                        imageNo = 2;
                        frame = 1;
                        frameCtr = 0;
                    } else if (JumpHtReached && !canvas.isGroundTouched) {
                        frame = 2;
                        yPosition += (16 >> 2);
                    } else if (jumpCtr < jumpLimit) {
                        if (frame < 1) {
                            frame++;
                        }
                        if (frame != 0) {
                            yPosition -= (16 >> 1);
                            jumpCtr++;
                        }
                        if (jumpCtr >= jumpLimit) {
                            JumpHtReached = true;
                        }
                    }
                    break;
                case BOW_ARROW:
                    // Uses the aim as frame, like riding. Off level 2 it falls when ground is lost
                    // and drops the bow when the last arrow is gone.
                    actionFrmPtr = 3;
                    imageNo = 2;
                    frame = bowPos;
                    if (MyCanvas.gameLevel != 2 && !canvas.isGroundTouched) {
                        imageNo = 1;
                        frame = 2;
                        action = FALL;
                        actionFrmPtr = 2;
                    } else if (MyCanvas.gameLevel == 2 && !canvas.isGroundTouched) {
                        action = HORSE_JUMP;
                        xVel = 16 >> 1;
                        JumpHtReached = true;
                    }
                    if (MyCanvas.gameLevel != 2 && canvas.arrowCount < 1) {
                        action = STAND;
                        weapon = 0;
                    }
                    break;
                case DIE_ON_HORSE:
                    // yVel steps up once every 9 ticks, starting at 5 from the level 2 STAND
                    // setup, and draw uses it as a frame offset. Once it passes 6 it holds at 6
                    // and sets page 9 with the shutter values.
                    actionFrmPtr = 8;
                    frame = 0;
                    imageNo = 6;
                    if (frameCtr < 8) {
                        frameCtr++;
                    } else {
                        yVel++;
                        frameCtr = 0;
                    }
                    if (yVel > 6) {
                        yVel = 6;
                        canvas.currPage = 9;
                        canvas.shutterY = 0;
                        canvas.shutterMaxY = 16 * 2;
                    }
                    break;
                case HORSE_CROUCH:
                    // Ducking on the horse bobs like riding but moves 6 px per tick instead of 3.
                    actionFrmPtr = 8;
                    frame = 1;
                    imageNo = 6;
                    heroOffY++;
                    if (heroOffY > 3) {
                        heroOffY = 0;
                    }
                    xPosition += 6 * dir;
                    break;
                case TOP_EDGE_CLIMB:
                    // After frame passes 7 the climb ends: the hero rises by its own height and
                    // steps 16 px forward onto the top.
                    actionFrmPtr = 4;
                    imageNo = 3;
                    frame++;
                    if (frame > 7) {
                        if (weapon == 0) {
                            action = STAND;
                            frame = 0;
                            actionFrmPtr = 0;
                            imageNo = 0;
                        } else {
                            action = BOW_ARROW;
                            frame = 1;
                            actionFrmPtr = 3;
                            imageNo = 2;
                        }
                        frameCtr = 0;
                        yPosition -= height;
                        xPosition += 16 * dir;
                    }
                    break;
                case TOP_EDGE_GETDOWN:
                    // Pinned to the edge coordinates, frame counts down, and below 6 the hero is
                    // left hanging.
                    actionFrmPtr = 4;
                    imageNo = 3;
                    xPosition = canvas.edgeOffX;
                    yPosition = canvas.edgeOffY;
                    frame--;
                    if (frame < 6) {
                        action = EDGE_HANG;
                    }
                    break;
                case SWORD_3:
                    // Sword swings play frames 0 to 3 here (0 to 7 for SWORD_2), one per tick,
                    // then return to standing.
                    imageNo = 8;
                    actionFrmPtr = 14;
                    frame++;
                    if (frame > 3) {
                        action = STAND;
                        imageNo = 0;
                        actionFrmPtr = 0;
                        frame = 0;
                    }
                    break;
                case SWORD_2:
                    imageNo = 7;
                    actionFrmPtr = 10;
                    frame++;
                    if (frame > 7) {
                        action = STAND;
                        imageNo = 0;
                        actionFrmPtr = 0;
                        frame = 0;
                    }
                    break;

                case HAND_FIGHT:
                    // Starting from frame -1, frames 0 to 2 play. At frame 3 it resets to 0 (stage
                    // 1), the next tick resets again (stage 2), then jumps to 3 (stage 3). Frames
                    // 4 to 6 play, and frame 7 resets to 3 (stage 4). The next tick stands. The
                    // early breaks skip the rest of the chain on each stage tick.
                    imageNo = 9;
                    actionFrmPtr = 16;
                    frame++;
                    if (frame > 2 && waitCtr == 0) {
                        frame = 0;
                        waitCtr = 1;
                        break;
                    } else if (waitCtr == 1) {
                        frame = 0;
                        waitCtr = 2;
                        break;
                    } else if (waitCtr == 2) {
                        frame = 3;
                        waitCtr = 3;
                        break;
                    } else if (frame > 6 && waitCtr > 2) {
                        frame = 3;
                        waitCtr = 4;
                        break;
                    } else if (waitCtr == 4) {
                        action = STAND;
                        imageNo = 0;
                        actionFrmPtr = 0;
                        frame = 0;
                        waitCtr = 0;
                        // Halving undoes the doubling checkForHandFight applied when the grab
                        // began.
                        canvas.expectedLoopTime = (canvas.expectedLoopTime >> 1);
                    }
                    break;

                case SWORD_1:
                    // Single sword swing, frames 0 to 3 from index 34, one per tick.
                    imageNo = 4;
                    actionFrmPtr = 5;
                    frame++;
                    if (frame > 3) {
                        action = STAND;
                        imageNo = 0;
                        actionFrmPtr = 0;
                        frame = 0;
                    }
                    break;
            }
            // Each frame has four clipping shorts and two placement bytes per facing, hence the <<
            // 2 and << 1 in draw. For example RUN frame 3 gives 2 + 3 = 5, which clips (100, 1,
            // 19, 41).
            framePtr = (byte) (framePos[actionFrmPtr] + frame);
            // Life drops by 7 only when hitCounter is 0. The counter then runs to 16 before
            // clearing, so a repeat hit inside that window costs nothing, and odd counts make draw
            // skip the hero so it blinks.
            if (isHit) {
                if (hitCounter == 0) {
                    canvas.life -= 7;
                }
                hitCounter++;
                if (hitCounter > 15) {
                    isHit = false;
                    hitCounter = 0;
                }
            }

        } catch (Exception e) {
            // The action is printed with the error, and fields keep whatever the failing tick had
            // set.
            System.out.println("err in hero update>>" + action + " " + e);
        }
    }

    /**
     * Every region is cut from heroClipping at framePtr * 4 and placed at the world position plus
     * the facing's placement offset. Anchor 0 means top-left in MIDP. On level 2 the picture is
     * stacked from up to three regions (rider, bow arm and horse). Elsewhere it is one region,
     * plus two for the bow.
     */
    public void draw(Graphics g) {
        try {
            if (MyCanvas.gameLevel == 2) {
                // blink while hit
                if (hitCounter % 2 != 0 && action != DIE) {
                    return;
                }
                // Actions with no bow arm, such as a jump or dying on the horse, go here. Except
                // in a horse jump the first region takes heroOffY as its frame, so the horse sheet
                // keeps bobbing.
                if (action != BOW_ARROW && action != HORSE_RIDE && action != HORSE_CROUCH) {
                    if(action != HORSE_JUMP){
                        framePtr = (byte) (framePos[actionFrmPtr] + heroOffY);
                    }
                    g.drawRegion(image[imageNo],
                            heroClipping[(framePtr << 2)],
                            heroClipping[(framePtr << 2) + 1],
                            heroClipping[(framePtr << 2) + 2],
                            heroClipping[(framePtr << 2) + 3],
                            imageRotation,
                            xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                            yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]),
                            0);
                    
                    // The horse jump is a single region, with horse and rider in one frame.
                    if( action == HORSE_JUMP){
                        return;
                    }
                    // The second region is the rider: group 17 (index 81) when ducking, otherwise
                    // the group plus yVel. For DIE_ON_HORSE that is 44 + 5 = 49, then 50, so the
                    // rider falls from the horse.
                    if (action == HORSE_CROUCH) {
                        framePtr = framePos[17];
                    } else {
                        framePtr = (byte) (framePos[actionFrmPtr] + yVel);// for dying
                    }
                    g.drawRegion(image[imageNo],
                            heroClipping[(framePtr << 2)],
                            heroClipping[(framePtr << 2) + 1],
                            heroClipping[(framePtr << 2) + 2],
                            heroClipping[(framePtr << 2) + 3],
                            imageRotation,
                            xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                            yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]) + ((heroOffY == 3) ? 1 : heroOffY),
                            0);
                    return;
                }
                // Riding, aiming and ducking on the horse first draw the rider body from update's
                // framePtr, such as aim 2 giving 13 + 2 = 15. Ducking on the horse swaps in index
                // 81.
                if (action == HORSE_CROUCH) {
                    framePtr = framePos[17];
                }
                g.drawRegion(image[imageNo],
                        heroClipping[(framePtr << 2)],
                        heroClipping[(framePtr << 2) + 1],
                        heroClipping[(framePtr << 2) + 2],
                        heroClipping[(framePtr << 2) + 3],
                        imageRotation,
                        xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                        yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]) + ((heroOffY == 3) ? 1 : heroOffY),
                        0);
                if (action != HORSE_CROUCH) {
                    // The arm frames come in pairs per aim: base + 3 + frame*2 with the string
                    // drawn, or one less just after a shot. Aim 1 gives 18 or 17, and aim 3 gives
                    // 22 or 21.
                    framePtr = (byte) (framePos[actionFrmPtr] + ((fireArrow) ? 2 : 3) + (frame << 1));
                    g.drawRegion(image[imageNo],
                            heroClipping[(framePtr << 2)],
                            heroClipping[(framePtr << 2) + 1],
                            heroClipping[(framePtr << 2) + 2],
                            heroClipping[(framePtr << 2) + 3],
                            imageRotation,
                            xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                            yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]) + ((heroOffY == 3) ? 1 : heroOffY),
                            0);
                }
                // The horse goes on top, using group 8 and the bob as frame. This overwrites
                // actionFrmPtr and imageNo, which update resets before its next framePtr
                // calculation.
                actionFrmPtr = 8;
                imageNo = 6;
                framePtr = (byte) (framePos[actionFrmPtr] + heroOffY);
                g.drawRegion(image[imageNo],
                        heroClipping[(framePtr << 2)],
                        heroClipping[(framePtr << 2) + 1],
                        heroClipping[(framePtr << 2) + 2],
                        heroClipping[(framePtr << 2) + 3],
                        imageRotation,
                        xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                        yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]),
                        0);
            } else {
                // Off the horse, the blink is suppressed while dying and during a hand fight.
                if (hitCounter % 2 == 0 || action == DIE || action == HAND_FIGHT) {
                    g.drawRegion(image[imageNo], heroClipping[(framePtr << 2)],
                            heroClipping[(framePtr << 2) + 1],
                            heroClipping[(framePtr << 2) + 2],
                            heroClipping[(framePtr << 2) + 3],
                            imageRotation,
                            xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                            yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]),
                            0);
                    if (action == BOW_ARROW) {
                        // The bow pose adds two regions on top: the group's first frame, index 13,
                        // and then the arm frame from the same pair formula as on the horse.
                        framePtr = framePos[actionFrmPtr];
                        g.drawRegion(image[imageNo], heroClipping[(framePtr << 2)],
                                heroClipping[(framePtr << 2) + 1],
                                heroClipping[(framePtr << 2) + 2],
                                heroClipping[(framePtr << 2) + 3],
                                imageRotation,
                                xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                                yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]),
                                0);
                        framePtr = (byte) (framePos[actionFrmPtr] + ((fireArrow) ? 2 : 3) + (frame << 1));
                        g.drawRegion(image[imageNo], heroClipping[(framePtr << 2)],
                                heroClipping[(framePtr << 2) + 1],
                                heroClipping[(framePtr << 2) + 2],
                                heroClipping[(framePtr << 2) + 3],
                                imageRotation,
                                xPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1)] : heroPlacingLf[(framePtr << 1)]),
                                yPosition + ((dir == 1) ? heroPlacingRt[(framePtr << 1) + 1] : heroPlacingLf[(framePtr << 1) + 1]),
                                0);
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("err in hero draw>>" + e);
        }
    }

    /**
     * Scans the enemies for the first live one whose type is 0 or 1, that lies within its own
     * width horizontally and half its height vertically, and that is strictly on the side the hero
     * faces; one at xDistance 0 never qualifies. That enemy becomes type 5 at frame -1 with a
     * reset wait counter. It is turned to face the hero and placed against it, 31 px ahead when
     * facing right or its width plus 3 behind xPosition when facing left. The loop time is
     * doubled, and true is returned. Otherwise the enemies are left alone and the result is false.
     */
    private boolean checkForHandFight() {
        for (int i = 0; i < canvas.enemyArr.length; i++) {
            if (canvas.enemyArr[i] != null && canvas.enemyArr[i].type <= 1 && !canvas.enemyArr[i].isDead) {
                if (Math.abs(canvas.enemyArr[i].xDistance) < canvas.enemyArr[i].width && Math.abs(canvas.enemyArr[i].yDistance) < (canvas.enemyArr[i].height >> 1)) {
                    if (dir > 0 && canvas.enemyArr[i].xDistance > 0) {
                        canvas.enemyArr[i].waitCtr = 0;
                        canvas.enemyArr[i].type = 5;
                        canvas.enemyArr[i].frame = -1;
                        canvas.enemyArr[i].dir = -1;
                        canvas.enemyArr[i].xPosition = xPosition + 28 + 3;
                        canvas.expectedLoopTime = (canvas.expectedLoopTime << 1);
                        return true;
                    } else if (dir < 0 && canvas.enemyArr[i].xDistance < 0) {
                        canvas.enemyArr[i].waitCtr = 0;
                        canvas.enemyArr[i].type = 5;
                        canvas.enemyArr[i].frame = -1;
                        canvas.enemyArr[i].dir = 1;
                        canvas.enemyArr[i].xPosition = xPosition - canvas.enemyArr[i].width - 3;
                        canvas.expectedLoopTime = (canvas.expectedLoopTime << 1);
                        return true;
                    }
                }
            }
        }
        return false;
    }
    // x, y, width, height of each frame in its image
    public short[] heroClipping = {
        0, 0, 20, 42, //0
        20, 1, 20, 41, //1
        41, 0, 21, 42, //2
        62, 1, 23, 41, //3
        85, 2, 15, 40, //4
        100, 1, 19, 41, //5
        119, 0, 30, 42, //6
        149, 1, 23, 41, //7
        172, 1, 14, 41, //8
        0, 7, 19, 33, //9
        19, 6, 19, 34, //10
        38, 0, 18, 40, //11
        56, 1, 17, 39, //12
        0, 4, 21, 22, //13
        21, 6, 28, 20, //14
        49, 5, 27, 21, //15
        76, 0, 19, 26, //16
        0, 26, 6, 21, //17
        7, 26, 19, 21, //18
        26, 27, 11, 19, //19
        37, 27, 19, 20, //20
        56, 27, 21, 9, //21
        57, 36, 19, 15, //22
        7, 49, 19, 3, //23
        37, 47, 19, 9, //24
        77, 36, 9, 15, //25
        0, 0, 15, 50, //26
        15, 13, 17, 37, //27
        32, 6, 21, 44, //28
        53, 12, 24, 38, //29
        77, 13, 23, 37, //30
        100, 9, 18, 41, //31
        118, 17, 21, 33, //32
        139, 25, 20, 25, //33
        0, 4, 28, 44, //34
        28, 0, 36, 48, //35
        64, 6, 53, 42, //36
        117, 11, 53, 37, //37
        0, 0, 26, 41, //38
        26, 7, 25, 34, //39
        51, 27, 47, 14, //40
        98, 5, 22, 36, //41
        120, 6, 31, 35, //42
        151, 5, 31, 36, //43
        19, 5, 55, 41, //44
        74, 0, 60, 46, //45
        0, 46, 56, 44, //46
        56, 46, 58, 44, //47
        114, 49, 26, 24, //48
        1, 25, 18, 21, //49
        114, 73, 22, 17, //50
        73, 6, 23, 34, //51
        0, 1, 36, 37, //52
        37, 1, 49, 37, //53
        86, 1, 34, 37, //54
        120, 0, 42, 38, //55
        1, 43, 45, 40, //56
        46, 38, 48, 45, //57
        94, 54, 38, 29, //58
        132, 54, 45, 29, //59
        1, 85, 21, 36, //60
        22, 85, 37, 36, //61
        1, 85, 21, 36, //62
        59, 83, 37, 38, //63
        97, 83, 37, 38, //64
        134, 83, 50, 38, //65
        0, 7, 28, 42, //66
        28, 0, 25, 49, //67
        53, 6, 29, 43, //68
        82, 14, 35, 35, //69
        117, 14, 35, 35, //70
        152, 16, 33, 33, //71
        185, 16, 28, 33, //72
        186, 15, 21, 27, //73
        0, 17, 24, 42, //74
        24, 22, 37, 37, //75
        61, 11, 35, 48, //76
        97, 32, 21, 27, //77
        97, 0, 29, 32, //78
        126, 0, 30, 32, //79
        119, 33, 33, 26, //80
        134, 34, 22, 20, //81
        0, 0, 52, 63, //82
        53, 5, 72, 58, //83
        125, 1, 60, 62, //84
        283, 2, 26, 56, //85
        96, 12, 25, 28//86
    };
    // x, y draw offsets of each frame when facing right
    private byte[] heroPlacingRt = {
        0, 0,//0
        0, 1,//1
        -1, 0,//2
        -3, 1,//3
        3, 2,//4
        1, 1,//5
        -7, 0,//6
        -3, 1,//7
        3, 1,//8
        -2, 2,//9
        3, 0,//10
        3, -2,//11
        4, 3,//12
        0, 20,//13
        -1, 0,//14
        -2, 0,//15
        -1, -6,//16
        19, -3,//17
        10, -3,//18
        14, -6,//19
        7, -6,//20
        4, -6,//21
        5, -7,//22
        28, 8,//23
        24, 0,//24
        17, -7,//25
        0, 0,//26
        -4, -1,//27
        -9, -17,//28
        -14, -19,//29
        -17, -37,//30
        -4, 0,//31
        7, -19,//32
        19, -27,//33
        -3, -2,//34
        0, -6,//35
        0, 0,//36
        0, 5,//37
        3, 1,//38
        3, 8,//39
        -3, 28,//40
        1, 6,//41
        -4, 7,//42
        0, 6,//43
        -19, 14,//44
        -23, 10,//45
        -20, 12,//46
        -20, 12,//47
        -2, 0,//48
        0, 0,//49
        7, 15,//50
        0, 12,//51
        -6, 5,//52
        -7, 5,//53
        -6, 5,//54
        -21, 4,//55
        -22, 2,//56
        -2, -3,//57
        0, 12,//58
        -1, 12,//59
        9, 5,//60
        8, 5,//61
        9, 5,//62
        -3, 4,//63
        1, 4,//64
        2, 4,//65
        -4, 0,//66
        0, -7,//67
        -2, -1,//68
        -9, -1,//69
        -9, -1,//70
        2, 9,//71
        2, 9,//72
        0, 16,//73
        0, -1,//74
        -14, 4,//75
        0, -7,//76
        2, 14,//77
        -6, 9,//78
        -7, 9,//79
        3, 15,//80
        5, 10,//81
        -21, -6,//82
        -33, 1,//83
        -29, 1,//84
        0, 1, //85
        0, 18, //86
    };
    // x, y draw offsets of each frame when facing left
    private byte[] heroPlacingLf = {
        0, 0,//0
        0, 1,//1
        0, 0,//2
        0, 1,//3
        2, 2,//4
        0, 1,//5
        -3, 0,//6
        0, 1,//7
        3, 1,//8
        4, 2,//9
        -1, 0,//10
        0, 2,//11
        0, 3,//12
        0, 20,//13
        -6, 0,//14
        -4, -1,//15
        3, -6,//16
        -4, -3,//17
        -8, -3,//18
        -4, -6,//19
        -4, -6,//20
        -4, -6,//21
        -3, -7,//22
        -8, 8,//23
        -4, 0,//24
        3, -7,//25
        -2, 0,//26
        2, -1,//27
        3, -17,//28
        5, -19,//29
        9, -37,//30
        -3, 0,//31
        -14, -19,//32
        -25, -27,//33
        -4, -2,//34
        -15, -6,//35
        -32, 0,//36
        -32, 5,//37
        -8, 1,//38
        -7, 8,//39
        -23, 28,//40
        -2, 6,//41
        -6, 7,//42
        -10, 6,//43
        -19, 14,//44
        -23, 10,//45
        -20, 12,//46
        -20, 12,//47
        -2, 0,//48
        0, 0,//49
        7, 15,//50
        -2, 12,//51
        -6, 5,//52
        -7, 5,//53
        -6, 5,//54
        -21, 4,//55
        -22, 2,//56
        -2, -3,//57
        0, 12,//58
        -1, 12,//59
        9, 5,//60
        8, 5,//61
        9, 5,//62
        -3, 4,//63
        1, 4,//64
        2, 4,//65
        -4, 0,//66
        0, -7,//67
        -2, -1,//68
        -9, -1,//69
        -9, -1,//70
        2, 9,//71
        2, 9,//72
        -1, 16,//73
        -4, -1,//74
        -3, 4,//75
        -15, -7,//76
        -3, 14,//77
        -3, 9,//78
        -3, 9,//79
        -16, 15,//80
        5, 10,//81
        -21, -6,//82
        -33, 1,//83
        -29, 1,//84
        0, 1, //85
        -5, 18//86
    };
    // first frame index for each actionFrmPtr
    private byte[] framePos = {
        0, //stand
        2,//run
        9,//jump and fall
        13,//bow arrow and horse ride
        26,//edge hang and climb
        34,//sword 1
        38,//die
        41,//powerup break
        44,//horse
        51,//slide
        52,//sword 2
        60,
        63,
        66,
        69,//sword 3
        73,//crouch
        74,//hand fight
        81,//horse crouch
        82,//horse jump
        85,
        86,//slide duck

    };
}
