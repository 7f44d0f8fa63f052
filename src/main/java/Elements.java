/*
 * Animates, draws and collision-tests one short-lived game object per call, with its kind chosen
 * by type: arrows, falling and breaking stones, hit sparks, fire columns, lava, flashing stones
 * and a blink above the hero. Each call to draw first advances that kind's position or animation
 * counters and renders it. It then marks the object hidden once it leaves the view, and finally
 * runs checkCollision. Collisions read and write shared canvas state: the hero, enemyArr, score,
 * life and levelTileMap. Most kinds finish by setting hidden, and some spawn new Elements through
 * addElementArr or addTopLayerElement, so effects chain from one another.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Elements {
	private MyCanvas canvas;
	public int xPosition;
	public int yPosition;
	public int width;

	public int height;
	/**
	 * Per-call step in pixels for moving kinds; the constructor casts to byte, so only -128..127
	 * survives. Types 5 and 8 reuse these as a side selector and a slice height.
	 */
	public byte xVel;
	public byte yVel;
	public byte dir;
	/**
	 * Multi-use counter whose meaning depends on type: break step for stones, rise offset for
	 * types 3 and 4, delay for type 11, blink tick for type 12.
	 */
	public byte stage;
	public byte type;
	/**
	 * Set by draw or checkCollision when the object is done or leaves the view; draw itself does
	 * not skip hidden objects.
	 */
	public boolean hidden;
	/**
	 * For type 2 this switches draw to the break animation; types 2, 6 and 8 (and 1 through
	 * fall-through) skip hero damage while it is set.
	 */
	public boolean collided;
	/**
	 * Hold counter between the fire and lava swings (types 8 and 9), and drop offset for type 11.
	 */
	private int length;
	private int clip;
	/**
	 * Direction of the fire and lava swing: false while growing, true while shrinking.
	 */
	private boolean isEnd;
	/**
	 * Map cell of the object in levelTileMap, used by types 8 to 11.
	 */
	int tileX;
	int tileY;
	private byte frame = 0;

	/**
	 * Stage, frame, length and isEnd start at their zero defaults, which every animation below
	 * counts up from; the int velocities and type are narrowed to byte.
	 */
	public Elements(int x, int y, int wd, int hd, int veloX, int veloY, boolean hide, int type, int tx, int ty, MyCanvas canvas) {
		this.canvas = canvas;
		xPosition = x;
		yPosition = y;
		width = wd;
		height = hd;
		xVel = (byte) veloX;
		yVel = (byte) veloY;
		hidden = hide;
		tileX = tx;
		tileY = ty;
		this.type = (byte) type;
	}

	public void draw (Graphics g) {
		try{
			switch (type) {
			case 0: // hero arrow
				// The arrow moves before drawing; its shaft is drawn back along the velocity at
				// twice its length, e.g. xVel 4 gives a line from x to x - 8, with a dark copy
				// offset by one pixel.
				xPosition += xVel;
				yPosition += yVel;
				g.setColor(0xadadad);
				g.fillRect(xPosition, yPosition, width, height);
				g.setColor(0xb8a300);
				g.drawLine(xPosition, yPosition, xPosition - (xVel << 1), yPosition - (yVel << 1));
				g.setColor(0x4E1A00);
				g.drawLine(xPosition + 1, yPosition + 1, xPosition - (xVel << 1) + 1, yPosition - (yVel << 1) + 1);
				break;
			case 1: // enemy normal arrow
				xPosition += xVel;
				yPosition += yVel;
				g.setColor(0xadadad);
				g.fillRect(xPosition, yPosition, width, height);
				g.setColor(0xb8a300);
				g.drawLine(xPosition, yPosition, xPosition - (xVel << 1), yPosition - (yVel << 1));
				g.setColor(0x4E1A00);
				g.drawLine(xPosition + 1, yPosition + 1, xPosition - (xVel << 1) + 1, yPosition - (yVel << 1) + 1);
				break;
                
			case 2: // stones to break
                if (collided) {
                    clip = 6 + stage;
                    // tileClip holds four ints per tile, hence the index clip << 2. Stages 0..3
                    // draw tiles 6..9 over two adjacent cells (x and x + tileWidth). The fourth
                    // increment hides the stone.
                    g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip << 2], canvas.tileClip[(clip << 2) + 1]
                            , canvas.tileClip[(clip << 2) + 2], canvas.tileClip[(clip << 2) + 3], 0, xPosition + canvas.tileWidth
                            , yPosition, 0);
                    g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip << 2], canvas.tileClip[(clip << 2) + 1]
                            , canvas.tileClip[(clip << 2) + 2], canvas.tileClip[(clip << 2) + 3], 0, xPosition
                            , yPosition, 0);
                    stage++;
                    if (stage > 3) {
                        hidden = true;
                    }
                    break;
                }
                // Intact stone: tile 5 is drawn, then the stone moves down by yVel each call until
                // collided is set.
                clip = 5;
                g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip << 2], canvas.tileClip[(clip << 2) + 1]
                        , canvas.tileClip[(clip << 2) + 2], canvas.tileClip[(clip << 2) + 3], 0, xPosition
                        , yPosition, 0);
                yPosition += yVel;
                break;
            case 3: // Enemy arrow
                clip = 3;
                // effectClip holds six ints per entry, hence clip * 6. Case 7 also uses slot 4 as
                // a draw offset.
                g.drawRegion(canvas.effectsImg, canvas.effectClip[clip * 6 + 0], canvas.effectClip[clip * 6 + 1]
                        , canvas.effectClip[clip * 6 + 2], canvas.effectClip[clip * 6 + 3], 0, xPosition
                        , yPosition + canvas.tileWidth, 0);
                // The centering offset parses as (tileWidth - clipWidth) >> 1 because shift binds
                // looser than minus; with tileWidth 16 and width 8 it is 4. Subtracting stage
                // raises the image 2 pixels per call.
                clip = 5;
                g.drawRegion(canvas.effectsImg, canvas.effectClip[clip * 6 + 0], canvas.effectClip[clip * 6 + 1]
                        , canvas.effectClip[clip * 6 + 2], canvas.effectClip[clip * 6 + 3], 0, xPosition
                        + (canvas.tileWidth - canvas.effectClip[clip * 6 + 2] >> 1), yPosition - stage + canvas.tileWidth / 2, 0);
                // With tileWidth 16 the stage values drawn are 0, 2, ..., 16, so the object shows
                // for nine calls before hiding.
                stage += 2;
                if (stage > canvas.tileWidth) {
                    hidden = true;
                }
                break;
            case 4: // Enemy axe
                clip = 3;
                g.drawRegion(canvas.effectsImg, canvas.effectClip[clip * 6 + 0], canvas.effectClip[clip * 6 + 1]
                        , canvas.effectClip[clip * 6 + 2], canvas.effectClip[clip * 6 + 3], 0, xPosition
                        , yPosition + canvas.tileWidth, 0);
                // Same rise and lifetime as type 3, but drawing entry 6.
                clip = 6;
                g.drawRegion(canvas.effectsImg, canvas.effectClip[clip * 6 + 0], canvas.effectClip[clip * 6 + 1]
                        , canvas.effectClip[clip * 6 + 2], canvas.effectClip[clip * 6 + 3], 0, xPosition
                        + (canvas.tileWidth - canvas.effectClip[clip * 6 + 2] >> 1), yPosition - stage + canvas.tileWidth / 2, 0);
                stage += 2;
                
                if (stage > canvas.tileWidth) {
                    hidden = true;
                }
                break;
            case 5: // Fire balls on castle door
                // Entries 7, 8 and 9 play in turn; after the third draw frame reaches 3 and the
                // object hides.
                clip = (7 + frame) * 6;
                // xVel selects sides rather than speed here. 0 draws both, 1 only the left copy,
                // -1 only the right copy, which is mirrored.
                if (xVel == 0 || xVel == 1) {
                    // The left copy ends at xPosition, since it starts one clip width to the left;
                    // both copies are centred vertically on yPosition.
                    g.drawRegion(canvas.effectsImg, canvas.effectClip[clip + 0], canvas.effectClip[clip + 1]
                            , canvas.effectClip[clip + 2], canvas.effectClip[clip + 3], 0
                            , xPosition - canvas.effectClip[clip + 2], yPosition - (canvas.effectClip[clip + 3] >> 1), 0);
                }
                if (xVel == 0 || xVel == -1) {
                    g.drawRegion(canvas.effectsImg, canvas.effectClip[clip + 0], canvas.effectClip[clip + 1]
                            , canvas.effectClip[clip + 2], canvas.effectClip[clip + 3], Sprite.TRANS_MIRROR, xPosition
                            , yPosition - (canvas.effectClip[clip + 3] >> 1), 0);
                }
                frame++;
                if (frame > 2) {
                    hidden = true;
                }
                break;
            case 6: //heavy stone
                // Draws tile 29 + frame; this case never advances frame. The stone moves
                // horizontally after drawing.
                clip = (29 + frame) * 4;
                g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip], canvas.tileClip[clip + 1]
                        , canvas.tileClip[clip + 2], canvas.tileClip[clip + 3], 0, xPosition
                        , yPosition, 0);
                xPosition += xVel;

                break;
            case 7: // enemy breaked
                // Hit spark: entries 10 to 12, each shifted diagonally by its slot 4 value, hidden
                // after three draws.
                clip = (10 + frame) * 6;
                g.drawRegion(canvas.effectsImg, canvas.effectClip[clip + 0], canvas.effectClip[clip + 1]
                        , canvas.effectClip[clip + 2], canvas.effectClip[clip + 3], 0
                        , xPosition + canvas.effectClip[clip + 4]
                        , yPosition + canvas.effectClip[clip + 4], 0);
                frame++;
                if (frame > 2) {
                    hidden = true;
                }
                break;
            case 8: // fire
                // Fire cycle: height grows by yVel until four tiles, holds 10 calls while length
                // counts up, shrinks to 0, holds 10 calls, then repeats.
                if (length == 0) {
                    if (isEnd) {
                        height -= yVel;
                        if (height <= 0) {
                            isEnd = false;
                            length++;
                        }
                    } else {
                        height += yVel;
                        if (height >= canvas.tileWidth << 2) {
                            isEnd = true;
                            length++;
                        }
                    }
                } else if (length < 10) {
                    length++;
                } else {
                    length = 0;
                }
                clip = (31 + frame) * 4;
                // The body is stacked from slices yVel pixels tall of tile 31 + frame, then tile
                // 32 + frame caps it at the bottom; e.g. height 64 and yVel 4 give 16 slices.
                for (int i = 0; i < height; i += yVel) {
                    g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip], canvas.tileClip[clip + 1]
                            , canvas.tileClip[clip + 2], yVel, 0, xPosition, yPosition + i, 0);
                }
                clip = (32 + frame) * 4;
                g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip], canvas.tileClip[clip + 1]
                        , canvas.tileClip[clip + 2], canvas.tileClip[clip + 3], 0, xPosition, yPosition + height, 0);
                break;
            case 9: // lava
                // frame swings 0 to 2 and back, one step a call, pausing eight calls at each end
                // while length counts 1 to 8.
                if (length == 0) {
                    if (isEnd) {
                        frame--;
                        if (frame <= 0) {
                            isEnd = false;
                            length++;
                        }
                    } else {
                        frame++;
                        if (frame >= 2) {
                            isEnd = true;
                            length++;
                        }
                    }
                } else if (length < 8) {
                    length++;
                } else {
                    length = 0;
                }
                // Entry 104 is tile 26; the source x steps one cell width per frame, so frames 0
                // to 2 pick three side-by-side cells.
                clip = 104;
                g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip] + canvas.tileClip[clip + 2] * frame
                        , canvas.tileClip[clip + 1], canvas.tileClip[clip + 2], canvas.tileClip[clip + 3], 0
                        , xPosition, yPosition + height, 0);
                break;
            case 10: // lava 2
                // Level 5 uses tile 14, other levels tile 26; this case never advances frame, so
                // the cell chosen by the current frame stays fixed.
                clip = (MyCanvas.gameLevel == 5 ? 14 : 26) * 4;
                g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip] + canvas.tileClip[clip + 2] * frame
                        , canvas.tileClip[clip + 1], canvas.tileClip[clip + 2], canvas.tileClip[clip + 3], 0
                        , xPosition, yPosition + height, 0);

                break;
            case 11: // Flash stones
                clip = ((MyCanvas.gameLevel == 5 ? 5 : 33) + frame) * 4;
                // Nothing is drawn for the first two calls; drawing begins at stage 3.
                stage++;
                if (stage >= 3) {
                    // The stone marks its own cell '@' at stage 3, before neighbours spawn at
                    // stage 4, so a new neighbour, which only spreads into '~', does not spawn a
                    // stone back into this cell.
                    if (canvas.levelTileMap[tileY][tileX] == '~') {
                        canvas.levelTileMap[tileY][tileX] = '@';
                    }
                    g.drawRegion(canvas.levelTileImg, canvas.tileClip[clip], canvas.tileClip[clip + 1]
                            , canvas.tileClip[clip + 2], canvas.tileClip[clip + 3], 0, xPosition, yPosition + length, 0);
                    // Each drawn call drops the stone by yVel through length and advances frame.
                    length += yVel;
                    frame++;
                }
                if (stage == 4) {
                    // spread to neighbouring '~' tiles
                    if (canvas.levelTileMap[tileY][tileX + 1] == '~') {
                        // New stones get yVel tileWidth >> 2, e.g. 4 for 16-pixel tiles, and start
                        // their own stage count at 0.
                        canvas.addElementArr(new Elements(xPosition + canvas.tileWidth, yPosition, canvas.tileWidth, canvas.tileWidth, 0
                                , canvas.tileWidth >> 2, false, 11, tileX + 1, tileY, canvas));
                    }
                    if (canvas.levelTileMap[tileY][tileX - 1] == '~') {
                        canvas.addElementArr(new Elements(xPosition - canvas.tileWidth, yPosition, canvas.tileWidth, canvas.tileWidth, 0
                                , canvas.tileWidth >> 2, false, 11, tileX - 1, tileY, canvas));
                    }
                } else {
                    // frame is 1 at stage 3, 2 at stage 4, and passes 4 at stage 7, so five frames
                    // are drawn before hiding; stage is reset with it.
                    if (frame > 4) {
                        stage = 0;
                        hidden = true;
                    }
                }

                break;
            case 12: // blinking effect above the hero
                // width carries the icon index: odd picks column 112, even 134; below 3 picks row
                // 87, otherwise 109, giving a 2x2 grid of 22-pixel icons, e.g. width 3 gives (112,
                // 109).
                frame = (byte) width;
                // Skipped on stages 0, 4 and 8 to blink; it hides after stage 10, so it lasts 11
                // calls, drawn 24 pixels above the hero and following his position.
                if (stage % 4 != 0) {
                    g.drawRegion(canvas.effectsImg, 112 + (frame % 2 == 1 ? 0 : 22)
                            , (frame < 3 ? 0 : 22) + 87, 22, 22, 0
                            , canvas.hero.xPosition, canvas.hero.yPosition - 24, 0);
                }
                stage++;
                if (stage > 10) {
                    hidden = true;
                }

                break;
			}
		} catch (Exception e) {
			// A failure in one kind's drawing is only logged; the view check and collisions below
			// still run.
			System.out.println(frame + "err in Elements draw " + type + " type>>" + e);
		}

		// Type 11 is never hidden here and ends only by its frame count. For fire and lava kinds,
		// the map character of their cell is lowered by 32 when they leave the view.
		if (!canvas.isInView(xPosition, yPosition, width, height) && type != 11) {
			hidden = true;
			if (type == 8 || type == 9 || type == 10) {
				canvas.levelTileMap[tileY][tileX] -= 32;
			}
		}
		// Collision runs after movement, so it tests the position just drawn.
		checkCollision();
	}

	private void checkCollision() {
		try{
			switch (type) {
			case 0: // hero arrow
				// The first live enemy overlapped takes 10 hits; setting i to the array length
				// exits the loop, so one arrow damages at most one enemy.
				for (int i = 0; i < canvas.enemyArr.length; i++) {
					if (canvas.enemyArr[i] == null || canvas.enemyArr[i].isDead) {
						continue;
					}
					if (MyCanvas.intersectsOfSprites(xPosition, yPosition, width, height, canvas.enemyArr[i].xPosition
							, canvas.enemyArr[i].yPosition, canvas.enemyArr[i].width, canvas.enemyArr[i].height)) { // normal enemy collision
						canvas.enemyArr[i].hits += 10;
						// On a kill the score rises by 100 and the enemy's frame resets: 0 for
						// types below 2, 4 for type 3, unchanged for type 2.
						if (canvas.enemyArr[i].hits >= canvas.enemyArr[i].hitCounter) {
							canvas.enemyArr[i].isDead = true;
							canvas.score += 100;
							if (canvas.enemyArr[i].type < 2) {
								canvas.enemyArr[i].frame = 0;
							} else if (canvas.enemyArr[i].type == 3) {
								canvas.enemyArr[i].frame = 4;
							}
							canvas.enemyArr[i].frameCtr = 0;
						}
						// A type 7 spark is spawned at the arrow on every hit, kill or not.
						canvas.addTopLayerElement(new Elements(xPosition, yPosition, 0, 0, 0, 0, false, 7, 0, 0, canvas));
						hidden = true;
						i = canvas.enemyArr.length;
					}
				}
				break;
			case 1: // normal enemy arrow
                // A sword strike destroys the enemy arrow with a spark and skips the hero check.
                if (!hidden && checkHeroAttack()) {
                    hidden = true;
                    canvas.addTopLayerElement(new Elements(xPosition, yPosition, 0, 0, 0, 0, false, 7, 0, 0, canvas));
                    break;
                }
                // not struck by the hero: falls through to the hero hit check
            case 6: // Heavy stones
                // While the hero crouches or ducks only the lower half of the hero box can be hit.
                if (!canvas.hero.isHit && !hidden
                    && !collided
                    && MyCanvas.intersectsOfSprites(xPosition, yPosition, width, height
                    , canvas.hero.xPosition, canvas.hero.yPosition + (canvas.hero.action == Hero.CROUCH || canvas.hero.action == Hero.HORSE_CROUCH || canvas.hero.action == Hero.SLIDE_DUCK ? canvas.hero.height / 2 : 0)
                    , canvas.hero.width, canvas.hero.height / (canvas.hero.action == Hero.CROUCH || canvas.hero.action == Hero.HORSE_CROUCH || canvas.hero.action == Hero.SLIDE_DUCK ? 2 : 1))) {
                    // Heavy stones and arrows vanish on hitting the hero and subtract no life
                    // here. Example: a ducking hero 40 tall at y 100 is tested as the band from y
                    // 120 to 140.
                    canvas.hero.isHit = true;
                    hidden = true;
                    canvas.addTopLayerElement(new Elements(xPosition, yPosition, 0, 0, 0, 0, false, 7, 0, 0, canvas));
                }
                break;
                
            case 2:// stones
                if (!canvas.hero.isHit && !hidden
                    && !collided
                    && MyCanvas.intersectsOfSprites(xPosition, yPosition, width, height
                    , canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height)) {
                    // The stone stays in place after hurting the hero; the isHit guard blocks
                    // repeat damage while it is set.
                    canvas.hero.isHit = true;
                    canvas.life -= 5;
                }
                break;
                
            case 8: // fire
                // The hurt box is only the tile-tall tip at yPosition + height. The hero's box is
                // his upper half, or the band from half to three-quarters of his height when
                // crouching, e.g. for height 40: 0 to 20, or 20 to 30.
                if (!canvas.hero.isHit && !hidden
                    && !collided
                    && MyCanvas.intersectsOfSprites(xPosition, yPosition + height, width, canvas.tileWidth
                    , canvas.hero.xPosition, canvas.hero.yPosition + (canvas.hero.action == Hero.CROUCH ? canvas.hero.height / 2 : 0)
                    , canvas.hero.width, canvas.hero.height / (canvas.hero.action == Hero.CROUCH ? 4 : 2))) {
                    canvas.hero.isHit = true;
                    canvas.life -= 5;
                }
                // Independently of damage, the whole column plus its tip acts as a wall: an
                // overlapping hero is placed flush against its left or right side, whichever his x
                // lies on.
                if (MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height, xPosition, yPosition, width, height + canvas.tileWidth)) {
                    if (canvas.hero.xPosition < xPosition) {
                        canvas.hero.xPosition = xPosition - canvas.hero.width;
                    } else {
                        canvas.hero.xPosition = xPosition + width;
                    }
                }
                break;
                
            case 9: // lava
                // Lava hurts only while frame is 0, the low point of its swing; its box starts
                // half a tile down.
                if (!canvas.hero.isHit && !hidden
                    && frame == 0
                    && MyCanvas.intersectsOfSprites(xPosition, yPosition + (canvas.tileWidth >> 1), width, height
                    , canvas.hero.xPosition, canvas.hero.yPosition + (canvas.hero.action == Hero.CROUCH ? canvas.hero.height / 2 : 0)
                    , canvas.hero.width, canvas.hero.height / (canvas.hero.action == Hero.CROUCH ? 2 : 1))) {
                    canvas.hero.isHit = true;
                    canvas.life -= 5;
                }
                break;
                
            case 10: // lava 2
                // Touching this lava sets life to 0 outright instead of subtracting 5.
                if (!canvas.hero.isHit && !hidden
                    && MyCanvas.intersectsOfSprites(xPosition, yPosition + (canvas.tileWidth >> 1), width, height
                    , canvas.hero.xPosition, canvas.hero.yPosition + (canvas.hero.action == Hero.CROUCH ? canvas.hero.height / 2 : 0)
                    , canvas.hero.width, canvas.hero.height / (canvas.hero.action == Hero.CROUCH ? 2 : 1))) {
                    canvas.life = 0;
                }
                break;
            }
        } catch (Exception e) {
            System.out.println("err in elements type " + type + " checkCollision>>" + e);
        }
    }
	/**
	 * Returns true when the hero's sword action is at its striking frame (2 for SWORD_1 and
	 * SWORD_3, 5 for SWORD_2) and the blade box overlaps this object. The box is two hero widths
	 * wide, starts 12 pixels above the hero and lies in front of him: facing right it starts at
	 * his right edge, otherwise it ends at his x, e.g. x 100 and width 20 facing left cover 60 to
	 * 100.
	 */
	private boolean checkHeroAttack() {
		switch (canvas.hero.action) {

		case Hero.SWORD_1:
			if (canvas.hero.frame == 2 && MyCanvas.intersectsOfSprites(canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1)
					, canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height, xPosition, yPosition, width, height)) {
				return true;
			}
			break;
		case Hero.SWORD_2:
			if (canvas.hero.frame == 5 && MyCanvas.intersectsOfSprites(canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1)
					, canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height, xPosition, yPosition, width, height)) {
				return true;
			}
			break;
		case Hero.SWORD_3:
			if (canvas.hero.frame == 2 && MyCanvas.intersectsOfSprites(canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1)
					, canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height, xPosition, yPosition, width, height)) {
				return true;
			}
			break;
		}
		return false;
	}
}
