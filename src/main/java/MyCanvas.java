import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;

/**
 * The game screen. Holds the level map, the hero, the enemies, the elements and the boss, all in
 * screen coordinates, and runs one tick per paint: keys, hero, map rules, scroll, then drawing.
 */
public class MyCanvas extends Canvas implements Runnable {

    public static int gameLevel = 1;
    // x, y, width, height of each enemy frame in its image
    public static short[] enemyClipping = {
        0, 0, 24, 42, 24, 0, 24, 42, 48, 0, 24, 42, //0 dying
        0, 0, 24, 42, 24, 0, 24, 42, 48, 0, 40, 42, 88, 0, 40, 42, //3 swordsman
        128, 0, 40, 42, 168, 0, 40, 42, 208, 0, 24, 42, 232, 0, 24, 42,
        0, 0, 24, 42, 24, 0, 24, 42, 48, 0, 24, 42, 72, 0, 24, 42, //11 archer
        0, 0, 24, 32, 24, 0, 24, 32, 48, 0, 24, 32, //15 rider
        0, 32, 56, 32, 56, 32, 56, 32, 112, 32, 56, 32, 168, 32, 56, 32, //18 horse
        0, 0, 24, 36, 24, 0, 24, 36, 48, 0, 24, 36, 72, 0, 24, 36, //22 half hidden archer
        96, 0, 24, 36, 120, 0, 24, 36,
        144, 0, 24, 36, //28 stone thrower
        0, 0, 24, 42, 24, 0, 24, 42, 48, 0, 24, 42, 72, 0, 24, 42, //29 punched
        96, 0, 24, 42, 120, 0, 24, 42
    };
    // x, y draw offsets of each enemy frame when facing right; the sword frames reach forward
    public static byte[] enemyPlacingRt = {
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        16, 0, 16, 0, 16, 0,
        0, 24, 0, 24, 0, 24, 0, 24,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    // x, y draw offsets of each enemy frame when facing left
    public static byte[] enemyPlacingLf = {
        0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, -16, 0, -16, 0, -16, 0, -16, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0,
        16, 0, 16, 0, 16, 0,
        0, 24, 0, 24, 0, 24, 0, 24,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    // first frame of each enemy strip, indexed by actionFrmPtr
    public static byte[] enemyFramePos = {0, 3, 11, 15, 22, 28, 29};
    // per map letter A, B, C, D, T: image, width, height and the hits that kill
    private byte[] enemyImage = {1, 2, 3, 4, 4};
    private byte[] enemyWidth = {24, 24, 56, 24, 24};
    private byte[] enemyHeight = {42, 42, 56, 36, 36};
    private byte[] enemyHits = {3, 3, 1, 1, 30};
    // mask of each digit key, 0 to 9
    private short[] digitMask = {2048, 128, 1, 2, 64, 256, 4, 0, 16, 8};

    public Hero hero;
    public Enemy[] enemyArr = new Enemy[6];
    public Boss boss;
    private Elements[] elementArr = new Elements[40];
    private Elements[] topLayerArr = new Elements[20];
    public int life, score, arrowCount;
    public boolean isPowerAvailable;
    public int currPage, camType;
    public byte shakeX, shakeY;
    public int canvasWidth, canvasHeight, HeroXposOnScr;
    public int expectedLoopTime;
    public int shutterY, shutterMaxY;
    public boolean isGroundTouched, isReadyToClimb;
    public int edgeOffX, edgeOffY;

    public char[][] levelTileMap;
    public int tileWidth = 24;
    public Image levelTileImg, effectsImg;
    // x, y, w, h of each 24 px tile, eight to a row
    public int[] tileClip = new int[40 * 4];
    // x, y, w, h, x offset, y offset of each effect, four to a row
    public int[] effectClip = new int[13 * 6];

    // seenX: the scroll of the last spawn; an enemy letter starts only as its column comes into view
    private int scrollX, seenX, rows, cols;
    private char floorTile;
    private byte lockCtr;
    private int keyState, keyDown, keyUp, keyLast, keysPressed, keysReleased, keysHeld;
    private Random rnd = new Random();

    public MyCanvas() {
        setFullScreenMode(true);
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        for (int i = 0; i < 40; i++) {
            tileClip[i * 4] = (i & 7) * tileWidth;
            tileClip[i * 4 + 1] = (i >> 3) * tileWidth;
            tileClip[i * 4 + 2] = tileWidth;
            tileClip[i * 4 + 3] = tileWidth;
        }
        for (int i = 0; i < 13; i++) {
            effectClip[i * 6] = (i & 3) * 24;
            effectClip[i * 6 + 1] = (i >> 2) * 24;
            effectClip[i * 6 + 2] = 12;
            effectClip[i * 6 + 3] = 12;
            effectClip[i * 6 + 4] = -6;
            effectClip[i * 6 + 5] = -6;
        }
        try {
            levelTileImg = Image.createImage("/tiles.png");
            effectsImg = Image.createImage("/effects.png");
        } catch (Exception e) {
            System.out.println("err in canvas images " + e);
        }
        loadLevel(1);
    }

    /**
     * Starts level n: its map from /level<n>.txt, the hero at H, life 100, page 8.
     */
    public void loadLevel(int n) {
        try {
            gameLevel = n;
            Hero.initResources();
            Enemy.initResources();
            String s = new String(readFile("/level" + n + ".txt"));
            // one row a line, short lines padded with empty cells
            rows = 0;
            cols = 0;
            for (int st = 0, e; st < s.length(); st = e + 1, rows++) {
                e = s.indexOf('\n', st) < 0 ? s.length() : s.indexOf('\n', st);
                cols = Math.max(cols, e - st);
            }
            levelTileMap = new char[rows][cols];
            for (int r = 0, st = 0, e; r < rows; r++, st = e + 1) {
                e = s.indexOf('\n', st) < 0 ? s.length() : s.indexOf('\n', st);
                for (int c = 0; c < cols; c++) {
                    char t = st + c < e ? s.charAt(st + c) : ' ';
                    if (t == 'H') {
                        t = ' ';
                        int h = n == 2 ? 56 : 42;
                        hero = new Hero(c * tileWidth + 2, (r + 1) * tileWidth - h, 20, h, 1, false, this);
                    }
                    levelTileMap[r][c] = t < ' ' ? ' ' : t;
                }
            }
            enemyArr = new Enemy[enemyArr.length];
            elementArr = new Elements[elementArr.length];
            topLayerArr = new Elements[topLayerArr.length];
            boss = null;
            scrollX = 0;
            seenX = -canvasWidth;
            camType = 0;
            shakeX = shakeY = 0;
            life = 100;
            arrowCount = 5;
            isPowerAvailable = false;
            expectedLoopTime = 100;
            currPage = 8;
        } catch (Exception e) {
            System.out.println("err in loadLevel " + n + " " + e);
        }
    }

    public void run() {
        while (true) {
            long t = System.currentTimeMillis();
            repaint();
            serviceRepaints();
            t = expectedLoopTime - (System.currentTimeMillis() - t);
            try {
                Thread.sleep(t > 10 ? t : 10);
            } catch (Exception e) {
                System.out.println("err in run " + e);
            }
        }
    }

    /**
     * One tick: the key snapshot, the page's work, then the whole screen.
     */
    protected void paint(Graphics g) {
        keysPressed = keyDown;
        // a release in the same tick as its press is handed on in the next tick
        keysReleased = keyUp & ~keyDown;
        keysHeld = keyState & keyLast;
        keyLast = keyState;
        keyUp &= keyDown;
        keyDown = 0;
        if (currPage == 9 && shutterY < shutterMaxY) {
            shutterY += 2;
        } else if (currPage != 8 && haveKeyPressed(256)) {
            // fire goes on from the pages: 9 plays the level again, 10 the next one, 18 the fight
            if (currPage != 18) {
                loadLevel(currPage == 9 ? gameLevel : gameLevel % 5 + 1);
            }
            currPage = 8;
            keysPressed = 0;
        }
        if (gameLevel == 4) {
            // level 4 has art only to run and crouch
            keysPressed &= 4 | 16 | 64;
            keysHeld &= 4 | 16 | 64;
        }
        if (currPage == 8 || currPage == 18) {
            play();
        }
        draw(g);
    }

    private void play() {
        try {
            if (life <= 0 && !hero.isDead) {
                hero.isDead = true;
                hero.action = gameLevel == 2 ? Hero.DIE_ON_HORSE : Hero.FALL;
            }
            int wx = hero.xPosition + scrollX;
            int feet = hero.yPosition + hero.height;
            isGroundTouched = feet >= rows * tileWidth || floorAt(wx, feet) >= 0;
            // a ledge in front: a solid cell with nothing above it, its top within half a cell
            // of the hero's top
            int fc = (hero.dir > 0 ? wx + hero.width : wx - 1) / tileWidth;
            int r = (hero.yPosition + 12) / tileWidth;
            isReadyToClimb = isSolid(fc, r) && !isSolid(fc, r - 1);
            edgeOffX = (hero.dir > 0 ? fc * tileWidth - hero.width : (fc + 1) * tileWidth) - scrollX;
            edgeOffY = r * tileWidth;

            int cc = (wx + (hero.width >> 1)) / tileWidth;
            r = feet / tileWidth;
            boolean slope = floorTile == '\\' || floorTile == '/';
            if (isGroundTouched && slope && (hero.action == Hero.STAND || hero.action == Hero.RUN)) {
                hero.action = Hero.SLIDE;
                hero.dir = (byte) (floorTile == '\\' ? 1 : -1);
            } else if (isGroundTouched && !slope && (hero.action == Hero.SLIDE || hero.action == Hero.SLIDE_DUCK)) {
                hero.action = Hero.STAND;
                hero.frame = 0;
            } else if (hero.action == Hero.STAND && haveKeyPressed(16) && isSolid(cc, r)
                    && !isSolid(cc + hero.dir, r) && !isSolid(cc + hero.dir, r - 1) && !isSolid(cc + hero.dir, r + 1)) {
                // down at a ledge's edge: turn back and hang from it
                edgeOffX = (hero.dir > 0 ? (cc + 1) * tileWidth : cc * tileWidth - hero.width) - scrollX;
                edgeOffY = r * tileWidth;
                hero.dir = (byte) -hero.dir;
                hero.action = Hero.TOP_EDGE_GETDOWN;
                hero.frame = 7;
            }
            int oldY = hero.yPosition;
            hero.update();
            if (hero.action != Hero.EDGE_HANG && hero.action != Hero.EDGE_CLIMB
                    && hero.action != Hero.TOP_EDGE_CLIMB && hero.action != Hero.TOP_EDGE_GETDOWN) {
                pushOutOfWalls();
                feet = hero.yPosition + hero.height;
                int s = floorAt(hero.xPosition + scrollX, feet);
                if (s >= 0 && hero.yPosition >= oldY) {
                    hero.yPosition = s - hero.height;
                }
            }
            if (hero.xPosition < 0) {
                hero.xPosition = 0;
            } else if (hero.xPosition > canvasWidth - hero.width) {
                hero.xPosition = canvasWidth - hero.width;
            }
            levelRules();
            if (hero.yPosition + hero.height >= rows * tileWidth) {
                life = 0;
            }

            int dx = camType == 2 ? 0 : hero.xPosition - HeroXposOnScr;
            dx = Math.max(-scrollX, Math.min(cols * tileWidth - canvasWidth - scrollX, dx));
            scrollX += dx;
            hero.xPosition -= dx;
            for (int i = 0; i < enemyArr.length; i++) {
                if (enemyArr[i] != null) {
                    enemyArr[i].xPosition -= dx;
                }
            }
            shift(elementArr, dx);
            shift(topLayerArr, dx);
            if (boss != null) {
                boss.xPosition -= dx;
            }
            spawn();
        } catch (Exception e) {
            System.out.println("err in play " + e);
        }
    }

    /**
     * The map rules that start parts nothing else starts: the exit, flash stones under the feet,
     * falling stones, the power break and the boss fight.
     */
    private void levelRules() {
        int wx = hero.xPosition + scrollX;
        int cc = (wx + (hero.width >> 1)) / tileWidth;
        for (int r = hero.yPosition / tileWidth; r <= (hero.yPosition + hero.height - 1) / tileWidth; r++) {
            if (tileAt(cc, r) == 'E') {
                currPage = 10;
            }
        }
        // the flash stone under the trailing foot starts to fall, so a running hero gets across
        int r = (hero.yPosition + hero.height) / tileWidth;
        int fc = (wx + (hero.dir > 0 ? 2 : hero.width - 3)) / tileWidth;
        if (tileAt(fc, r) == '~' && findElement(11, fc, r) == null) {
            addElementArr(new Elements(fc * tileWidth - scrollX, r * tileWidth, tileWidth, tileWidth, 0, tileWidth >> 2, false, 11, fc, r, this));
        }
        boolean power = isPowerAvailable && hero.action == Hero.POWERUP_BREAK;
        if (power) {
            isPowerAvailable = false;
        }
        for (int i = 0; i < elementArr.length; i++) {
            Elements e = elementArr[i];
            if (e != null && e.type == 2 && !e.collided) {
                r = (e.yPosition + tileWidth) / tileWidth;
                if (isSolid((e.xPosition + scrollX) / tileWidth, r)) {
                    e.collided = true;
                    e.yPosition = r * tileWidth - tileWidth;
                }
                e.collided |= power && isInView(e.xPosition, e.yPosition, e.width, e.height);
            }
        }

        if (boss != null && boss.life > 0 && hero.action == Hero.SWORD_1 && hero.frame == 2
                && intersectsOfSprites(hero.dir > 0 ? hero.xPosition + hero.width : hero.xPosition - (hero.width << 1), hero.yPosition - 12,
                hero.width << 1, hero.height, boss.xPosition, boss.yPosition, boss.width, boss.height)) {
            if (hero.swordLock) {
                boss.setAction((byte) 4);
            } else if (boss.action == 1) {
                boss.setAction((byte) 5);
            } else {
                // the blades lock for three seconds
                hero.swordLock = true;
                lockCtr = 30;
                boss.setAction((byte) random(2, 4));
            }
        }
        if (hero.swordLock && --lockCtr <= 0) {
            hero.swordLock = false;
        }
        if (boss != null && boss.life <= 0 && boss.action != 6) {
            boss.setAction((byte) 6);
        }
    }

    /**
     * Starts what comes into view: enemies (as their column comes in), the boss, fire, lava, and
     * the falling stones above the hero.
     */
    private void spawn() {
        int cc = (hero.xPosition + scrollX + (hero.width >> 1)) / tileWidth;
        for (int c = scrollX / tileWidth; c < cols && c * tileWidth - scrollX < canvasWidth; c++) {
            int x = c * tileWidth - scrollX;
            for (int r = 0; r < rows; r++) {
                char t = levelTileMap[r][c];
                int k = "ABCDT".indexOf(t);
                if (!isInView(x, r * tileWidth, tileWidth, tileWidth)) {
                    continue;
                }
                if (k >= 0 && (c < seenX / tileWidth || c * tileWidth - seenX >= canvasWidth)) {
                    for (int i = 0; i < enemyArr.length; i++) {
                        if (enemyArr[i] == null) {
                            enemyArr[i] = new Enemy(x, (r + 1) * tileWidth - enemyHeight[k], enemyWidth[k], enemyHeight[k], -1, enemyHits[k],
                                    k, enemyImage[k], k + 1, this, c, r, t);
                            levelTileMap[r][c] = ' ';
                            break;
                        }
                    }
                } else if (t == 'K' && boss == null) {
                    levelTileMap[r][c] = ' ';
                    boss = new Boss(x, (r + 1) * tileWidth - 58, 34, 58, -1, 1, 0, this);
                    currPage = 18;
                    // Hero skips its keys on page 18, so a run would miss its release
                    if (hero.action == Hero.RUN) {
                        hero.action = Hero.STAND;
                        hero.frame = 0;
                    }
                } else if (t == 'F' || t == 'L' || t == 'M') {
                    addElementArr(new Elements(x, r * tileWidth, tileWidth, t == 'F' ? 0 : tileWidth >> 1, 0, t == 'F' ? 8 : 0, false,
                            t == 'F' ? 8 : t == 'L' ? 9 : 10, c, r, this));
                    levelTileMap[r][c] += 32;
                } else if (t == 'R' && Math.abs(c - cc) <= 1) {
                    levelTileMap[r][c] = ' ';
                    addElementArr(new Elements(x, r * tileWidth, tileWidth, tileWidth, 0, tileWidth >> 1, false, 2, c, r, this));
                }
            }
        }
        seenX = scrollX;
    }

    private void draw(Graphics g) {
        try {
            g.setColor(0x88CCFF);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            // Boss flips the shake before it subtracts it from its bar, and clears it after a lock
            int sx = hero.swordLock ? -shakeX : 0, sy = hero.swordLock ? -shakeY : 0;
            g.translate(sx, sy);
            for (int c = scrollX / tileWidth; c < cols && c * tileWidth - scrollX < canvasWidth; c++) {
                int x = c * tileWidth - scrollX;
                for (int r = 0; r < rows; r++) {
                    char t = levelTileMap[r][c];
                    int k = t == '#' ? 0 : t == 'E' ? 1 : t == '~' ? (gameLevel == 5 ? 5 : 33) : -1;
                    if (k >= 0) {
                        g.drawRegion(levelTileImg, tileClip[k * 4], tileClip[k * 4 + 1], tileWidth, tileWidth, 0, x, r * tileWidth, 0);
                    } else if (t == '\\' || t == '/') {
                        // a slope cell: the slide tile in 4 px columns below the surface
                        for (int i = 0; i < tileWidth; i += 4) {
                            int s = floorOf(c, r, c * tileWidth + i + 2) - r * tileWidth;
                            g.drawRegion(levelTileImg, tileClip[8] + i, tileClip[9] + s, 4, tileWidth - s, 0, x + i, r * tileWidth + s, 0);
                        }
                    }
                }
            }
            drawAll(elementArr, g);
            for (int i = 0; i < enemyArr.length; i++) {
                Enemy e = enemyArr[i];
                if (e != null) {
                    e.draw(g);
                    if (e.hidden) {
                        enemyArr[i] = null;
                        dropFrom(e);
                    }
                }
            }
            if (boss != null) {
                boss.draw(g);
                if (boss.hidden) {
                    boss = null;
                }
            }
            hero.draw(g);
            drawAll(topLayerArr, g);
            g.translate(-sx, -sy);

            g.setColor(0x000000);
            g.drawRect(2, 4, 50, 5);
            g.setColor(0xFF0000);
            g.fillRect(2, 4, Math.max(0, life) >> 1, 5);
            g.setColor(0x000000);
            g.drawString("" + score, canvasWidth >> 1, 2, Graphics.TOP | Graphics.HCENTER);
            g.drawString("" + arrowCount, 2, 12, Graphics.TOP | Graphics.LEFT);
            if (currPage == 9) {
                int h = shutterY * (canvasHeight >> 1) / Math.max(1, shutterMaxY);
                g.fillRect(0, 0, canvasWidth, h);
                g.fillRect(0, canvasHeight - h, canvasWidth, h);
            }
            if (currPage == 10 || (currPage == 9 && shutterY >= shutterMaxY)) {
                g.setColor(0xFFFFFF);
                g.drawString(currPage == 9 ? "GAME OVER" : gameLevel == 5 ? "THE END" : "LEVEL CLEAR", canvasWidth >> 1, canvasHeight >> 1,
                        Graphics.BASELINE | Graphics.HCENTER);
            }
        } catch (Exception e) {
            System.out.println("err in canvas draw " + e);
        }
    }

    /**
     * A dead swordsman leaves the axe (the power break), a dead archer his arrows.
     */
    private void dropFrom(Enemy e) {
        if (!e.isDead || e.type > 1) {
            return;
        }
        addElementArr(new Elements(e.xPosition, e.yPosition + e.height - 2 * tileWidth, tileWidth, tileWidth, 0, 0, false, 4 - e.type, 0, 0, this));
        if (e.type == 0) {
            isPowerAvailable = true;
        } else {
            arrowCount += 5;
        }
        addTopLayerElement(new Elements(hero.xPosition, hero.yPosition, e.type + 1, 0, 0, 0, false, 12, 0, 0, this));
    }

    private void pushOutOfWalls() {
        int wx = hero.xPosition + scrollX;
        int cl = wx / tileWidth, cr = (wx + hero.width - 1) / tileWidth;
        for (int r = hero.yPosition / tileWidth; r <= (hero.yPosition + hero.height - 13) / tileWidth; r++) {
            if (isSolid(cr, r) && (cl != cr || hero.dir > 0)) {
                hero.xPosition = cr * tileWidth - hero.width - scrollX;
            } else if (isSolid(cl, r)) {
                hero.xPosition = (cl + 1) * tileWidth - scrollX;
            }
        }
    }

    /**
     * The highest floor under the feet at world x wx, from 12 px above them to 4 px below, or -1.
     * Slopes count under the middle of the hero; floorTile keeps the cell it stands on.
     */
    private int floorAt(int wx, int feet) {
        int best = -1;
        for (int r = (feet - 12) / tileWidth; r <= (feet + 4) / tileWidth; r++) {
            for (int i = 0; i < 3; i++) {
                int px = wx + 2 + i * ((hero.width - 5) >> 1);
                int s = i == 1 || isSolid(px / tileWidth, r) ? floorOf(px / tileWidth, r, px) : -1;
                if (s >= feet - 12 && s <= feet + 4 && (best < 0 || s < best)) {
                    best = s;
                    floorTile = tileAt(px / tileWidth, r);
                }
            }
        }
        return best;
    }

    // the floor's y in cell (c, r) at world x px, or -1 where the cell has none
    private int floorOf(int c, int r, int px) {
        char t = tileAt(c, r);
        if (t == '\\' || t == '/') {
            boolean down = t == '\\';
            return r * tileWidth + (tileAt(down ? c - 1 : c + 1, r) == t ? 12 : 0)
                    + ((down ? px - c * tileWidth : tileWidth - px + c * tileWidth) >> 1);
        }
        return isSolid(c, r) ? r * tileWidth : -1;
    }

    // '#' and '~' are solid, and so are the map's sides and all below it
    private boolean isSolid(int c, int r) {
        if (r >= rows || (r >= 0 && (c < 0 || c >= cols))) {
            return true;
        }
        char t = tileAt(c, r);
        return t == '#' || t == '~';
    }

    private char tileAt(int c, int r) {
        return r < 0 || r >= rows || c < 0 || c >= cols ? ' ' : levelTileMap[r][c];
    }

    private Elements findElement(int type, int tx, int ty) {
        for (int i = 0; i < elementArr.length; i++) {
            if (elementArr[i] != null && elementArr[i].type == type && elementArr[i].tileX == tx && elementArr[i].tileY == ty) {
                return elementArr[i];
            }
        }
        return null;
    }

    public void addElementArr(Elements e) {
        add(elementArr, e);
    }

    public void addTopLayerElement(Elements e) {
        add(topLayerArr, e);
    }

    // draws each element, dropping those that its draw hid
    private void drawAll(Elements[] arr, Graphics g) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null) {
                arr[i].draw(g);
                if (arr[i].hidden) {
                    arr[i] = null;
                }
            }
        }
    }

    private void shift(Elements[] arr, int dx) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null) {
                arr[i].xPosition -= dx;
            }
        }
    }

    private void add(Elements[] arr, Elements e) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == null) {
                arr[i] = e;
                return;
            }
        }
    }

    public static boolean intersectsOfSprites(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public boolean isInView(int x, int y, int w, int h) {
        return x < canvasWidth && x + w >= 0 && y < canvasHeight && y + h >= 0;
    }

    public int random(int min, int max) {
        return min + rnd.nextInt(max - min);
    }

    // sine and cosine of deg degrees, times 256
    public int sin(int deg) {
        return (int) (Math.sin(Math.toRadians(deg)) * 256);
    }

    public int cos(int deg) {
        return (int) (Math.cos(Math.toRadians(deg)) * 256);
    }

    public byte[] readFile(String name) {
        try {
            InputStream in = getClass().getResourceAsStream(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            System.out.println("err in readFile " + name + " " + e);
            return null;
        }
    }

    public short[] convertBytetoShort(byte[] b) {
        short[] s = new short[b.length >> 1];
        for (int i = 0; i < s.length; i++) {
            s[i] = (short) ((b[i * 2] << 8) | (b[i * 2 + 1] & 0xFF));
        }
        return s;
    }

    // 4 sword, 5 bow, 6 hand fight
    public void playSound(int id) {
        try {
            Manager.playTone(60 + id * 4, 60, 50);
        } catch (Exception e) {
        }
    }

    public boolean haveKeyPressed(int mask) {
        return (keysPressed & mask) != 0;
    }

    public boolean haveKeyHold(int mask) {
        return (keysHeld & mask) != 0;
    }

    public boolean haveKeyReleased(int mask) {
        return (keysReleased & mask) != 0;
    }

    protected void keyPressed(int keyCode) {
        int m = keyMask(keyCode);
        keyDown |= m;
        keyState |= m;
    }

    protected void keyReleased(int keyCode) {
        int m = keyMask(keyCode);
        keyUp |= m;
        keyState &= ~m;
    }

    // digits by key code, arrows and fire by game action
    private int keyMask(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return digitMask[keyCode - KEY_NUM0];
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 1;
            case RIGHT:
                return 4;
            case DOWN:
                return 16;
            case LEFT:
                return 64;
            case FIRE:
                return 256;
        }
        return 0;
    }
}
