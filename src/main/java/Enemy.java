/*
 * Enemy runs one foe per instance. Each tick, draw calls update, which advances a state machine
 * chosen by type: it moves the foe, spawns arrows or effects through the canvas, tests the hero's
 * sword strikes and then sets framePtr. draw then paints that frame from the static image table,
 * using the MyCanvas clipping and placement tables. initResources must run before any draw,
 * because the images it loads depend on MyCanvas.gameLevel. Outside level 2, leaving the view
 * hides the foe and writes tileType back into the map cell at tileX, tileY.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy
{
	int xPosition, yPosition;
	int width, height;
	/**
	 * Centre-to-centre horizontal gap to the hero, positive when the enemy is to the right;
	 * yDistance compares top edges only.
	 */
	int xDistance, yDistance;
	/**
	 * 1 faces right and -1 faces left; it also serves as the sign for movement and projectile
	 * velocity.
	 */
	byte dir;
	byte type;
	byte action;
	/**
	 * Set when the enemy has finished dying, walked off the left side or left the view; once set,
	 * update skips the view test.
	 */
	boolean hidden;
	boolean isDead;
	boolean isAttack;
	boolean isEnd;

	public static Image image[];
	private MyCanvas canvas;
	/**
	 * For type 0, tempX is the patrol offset from the spawn point and tempY counts idle steps.
	 */
	private int tempX, tempY;
	private int xEnd, yEnd;
	/**
	 * Type 2 uses this as a bob phase cycling 0..3; type 4 reuses it as a tileClip index.
	 */
	private int rand;

	/**
	 * The enemy dies once the accumulated hits reach hitCounter.
	 */
	public byte hitCounter = 1, hits;

	/**
	 * framePtr is enemyFramePos[actionFrmPtr] + frame and indexes enemyClipping (4 values per
	 * frame) and the enemyPlacing tables (2 values per frame).
	 */
	private byte imageNo, imageRotation, framePtr;
	public byte frame, frameCtr, waitCtr, xVel, yVel, actionFrmPtr;
	/**
	 * deadCtr counts ticks spent on the final death frame; draw also uses its parity to blink the
	 * sprite.
	 */
	private byte damage, counter, deadCtr;

	/**
	 * The map cell this enemy came from, restored when it leaves the view.
	 */
	int tileX, tileY;
	char tileType;

	/**
	 * The byte fields take narrowing casts, so values outside -128..127 wrap; count becomes
	 * hitCounter.
	 */
	public Enemy(int x, int y, int w, int h, int dir, int count, int type, int imageNo, int actionFrmPtr, MyCanvas canvas, int tileX, int tileY,
			char tileType)
	{
		this.canvas = canvas;
		this.xPosition = x;
		this.yPosition = y;
		this.width = w;
		this.height = h;
		this.dir = (byte) dir;
		this.type = (byte) type;
		this.imageNo = (byte) imageNo;
		this.actionFrmPtr = (byte) actionFrmPtr;
		this.hitCounter = (byte) count;
		this.tileX = tileX;
		this.tileY = tileY;
		this.tileType = tileType;
	}

	/**
	 * Level 2 fills only slots 3 and 4, and other levels fill 0, 1, 2, 4 and 5. A failed load is
	 * printed, and later slots stay null.
	 */
	public static void initResources()
	{
		try
		{
			image = new Image[6];
			if(MyCanvas.gameLevel==2)
			{
				image[3] = Image.createImage("/e_C_horse.png");
			}
			else
			{
				image[0] = Image.createImage("/e_die.png");
				image[1] = Image.createImage("/e_A_sword.png");
				image[2] = Image.createImage("/e_B_bowStand.png");
				image[5] = Image.createImage("/e_punchDie.png");
			}
			image[4] = Image.createImage("/e_D_bowHalf.png");

		}
		catch(Exception e)
		{
			System.out.println("Error in Enemy Image Creation :" + e.toString());
		}
	}

	/**
	 * Takes the Graphics because types 2 and 4 draw extra regions themselves before draw paints
	 * the main frame.
	 */
	private void update(Graphics g)
	{
		try
		{
			switch(type)
			{
				case 0:
				{
					// Example: enemy x 100 width 40 has centre 120, and hero x 60 width 20 has
					// centre 70, so xDistance is 50 and the sword enemy faces left (dir -1).
					xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
					yDistance = yPosition - (canvas.hero.yPosition);

					// The death animation advances every fourth tick up to frame 2 and holds
					// there. After 11 ticks on frame 2, deadCtr exceeds 10 and the enemy hides.
					// The break skips checkHeroAttack.
					if(isDead)
					{
						if(deadCtr > 10)
							hidden = true;
						else if(frame == 2)
							deadCtr++;
						imageNo = 0;
						actionFrmPtr = 0;// dying action
						frameCtr++;
						if(frameCtr > 3)
						{
							frameCtr = 0;
							frame++;
							if(frame >= 3)
								frame = 2;
						}
						break;
					}
					// The hero is pushed out of the body before the range test, so it never stands
					// inside the enemy.
					blockHero();
					// Strike range is within half the enemy height vertically and within hero
					// width plus 1.5 enemy widths horizontally.
					if(Math.abs(yDistance) < height >> 1
							&& Math.abs(xDistance) < canvas.hero.width + (width * 3 / 2))
					{
						dir = (byte) (xDistance > 0 ? -1 : 1);
						// Attack frames run 2 to 5. On frame 5, waitCtr holds the pose until it
						// passes 10, then the swing restarts at frame 2.
						if(frame == 5 || waitCtr != 0)
						{
							waitCtr++;
							if(waitCtr > 10)
							{
								waitCtr = 0;
								frame = 2;
							}
						}
						else
						{
							frame = (byte) (frame > 5 ? 2 : frame + 1);
							frame = frame < 2 ? 2 : frame;
						}
						// framePtr still holds the previous tick's value here, because it is only
						// recomputed at the end of update. The hero box is doubled in width for
						// this test.
						if(frame == 5 && !canvas.hero.isHit
								&& MyCanvas.intersectsOfSprites(canvas.hero.xPosition,
										canvas.hero.yPosition, canvas.hero.width << 1,
										canvas.hero.height, xPosition
												+ (dir == 1 ? MyCanvas.enemyPlacingRt[framePtr * 2]
														: MyCanvas.enemyPlacingLf[framePtr * 2]),
										yPosition
												+ (dir == 1 ? MyCanvas.enemyPlacingRt[framePtr * 2 + 1]
														: MyCanvas.enemyPlacingLf[framePtr * 2 + 1]),
										MyCanvas.enemyClipping[framePtr * 4 + 2],
										MyCanvas.enemyClipping[framePtr * 4 + 3]))
						{
							waitCtr++;
							canvas.hero.isHit = true;
						}
					}
					else if(Math.abs(tempX) < canvas.tileWidth << 1 && tempY == 0)
					{
						// Patrol runs only while tempY is 0 and within two tiles of the start.
						// With a 24 px tile each step is 3 px, and walking stops at |tempX| 48.
						tempX += (canvas.tileWidth >> 3)* dir;
						xPosition += (canvas.tileWidth >> 3)* dir;
						if(isEnd)
						{
							// Walk frames bounce 0, 6, 7, 6, 0: values 1 to 5 are skipped, and
							// isEnd flips at 7 and again at 0.
							frame = frame > 0 ? (byte) (frame - 1) : 7;
							frame = frame >= 1 && frame <= 5 ? 0 : frame;
							if(frame <= 0)
								isEnd = false;
						}
						else
						{
							frame = frame < 7 ? (byte) (frame + 1) : 0;
							frame = frame >= 1 && frame <= 5 ? 6 : frame;
							if(frame >= 7)
								isEnd = true;
						}
					}
					else
					{
						// The idle pose toggles between frames 0 and 1 every third tick.
						frameCtr++;
						if(frameCtr <= 2)
							break;
						frameCtr = 0;

						frame = (byte) (frame == 1 ? 0 : 1);
						// tempY counts 0..6, one step every third tick. On the wrap to 0 the enemy
						// turns and steps a quarter tile back, e.g. tempX 48 to 42, which is under
						// the limit and restarts the patrol the other way.
						tempY = tempY > 5 ? 0 : tempY + 1;
						if(tempY == 0)
						{
							dir *= -1;

							tempX += (canvas.tileWidth >> 2) * dir;
							xPosition += (canvas.tileWidth >> 2) * dir;
						}
					}
				}
				// Only the living sword enemy reaches this test, because the dying branch broke
				// out earlier.
				if(checkHeroAttack())
				{
					// A kill scores 100 and resets the animation for the dying branch. Every hit,
					// fatal or not, adds an effect element at the sword tip: two hero widths right
					// of the hero's x when facing right, one width left otherwise.
					hits += damage;
					if(hits >= hitCounter)
					{
						isDead = true;
						canvas.score += 100;
						frame = 0;
						frameCtr = 0;
					}
					canvas.addTopLayerElement(new Elements(canvas.hero.xPosition
							+ (canvas.hero.dir == 1 ? (canvas.hero.width << 1) : -canvas.hero.width),
							canvas.hero.yPosition + (canvas.hero.height >> 1), 0, 0, 0, 0, false,
							5, 0, 0, canvas));
				}
				break;
				case 1:// archer type ......
				{
					xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
					yDistance = yPosition - (canvas.hero.yPosition);

					if(isDead)
					{
						if(deadCtr > 10)
							hidden = true;
						else if(frame == 2)
							deadCtr++;
						imageNo = 0;
						actionFrmPtr = 0;// dying action
						frameCtr++;
						if(frameCtr > 3)
						{
							frameCtr = 0;
							frame++;
							if(frame >= 3)
								frame = 2;
						}
						break;
					}

					blockHero();
					// The archer turns toward the hero every tick, even while idle.
					dir = (byte) (xDistance > 0 ? -1 : 1);

					// Range is three enemy widths plus the hero width. waitCtr must be 0, so an
					// archer on cooldown falls to the idle branch even when the hero is in range.
					if(Math.abs(yDistance) < height >> 1
							&& Math.abs(xDistance) < canvas.hero.width + (width * 3)
							&& waitCtr == 0)
					{
						frameCtr++;
						if(frameCtr > 4)
						{
							frameCtr = 0;
							// Every fifth tick the pose toggles between 2 and 3. Entering 3 fires
							// an arrow from x+54 facing right or x-16 facing left, and starts the
							// cooldown.
							frame = (byte) (frame == 3 ? 2 : 3);
							if(frame == 3)
							{
								waitCtr++;
								frameCtr = 0;
								canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 54 : -16),
										yPosition + 16, 3, 3,
										dir * (canvas.tileWidth * canvas.cos(0) >> 9),
										(canvas.tileWidth * canvas.sin(0)) >> 9, false,
										1, 0, 0, canvas));
							}
						}
					}
					else
					{
						frameCtr++;
						if(frameCtr > 2)
						{
							frameCtr = 0;
							frame = (byte) (frame == 0 ? 1 : 0);
							// The cooldown advances once per idle toggle, i.e. every third tick.
							// Once it passes 5 it clears and sets frame 3.
							if(waitCtr != 0)
								waitCtr++;
							if(waitCtr > 5)
							{
								waitCtr = 0;
								frame = 3;
							}
						}
					}

					if(checkHeroAttack())
					{
						hits += damage;
						if(hits >= hitCounter)
						{
							isDead = true;
							canvas.score += 100;
							frame = 0;
                                                         frameCtr = 0;

						}
						canvas.addTopLayerElement(new Elements(canvas.hero.xPosition
								+ (canvas.hero.dir == 1 ? (canvas.hero.width << 1) : -canvas.hero.width),
								canvas.hero.yPosition + (canvas.hero.height >> 1), 0, 0, 0, 0, false,
								5, 0, 0, canvas));
					}

				}
				break;
				case 2:
				{
					// A dead horse keeps frame 2 but still moves, bobs and draws until it leaves
					// the screen.
					if(isDead)// dead ................
					{
						frame = 2;
					}
					else
					{
						xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));

						// The horse shoots only when the hero is well to its left. waitCtr 1-2
						// shows frame 0, 3-5 frame 1 with the shot on 5, and 6-8 frame 0; the
						// counter clears after 9.
						if(xDistance > canvas.hero.width + (width >> 1))
						{
							waitCtr++;
							if(waitCtr < 3)
								frame = 0;
							else if(waitCtr < 6)
							{
								frame = 1;
								if(waitCtr == 5)
								{
									canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 54 : -16),
											yPosition + 16, 3, 3,
											dir * (canvas.tileWidth * canvas.cos(0) >> 9),
											(canvas.tileWidth * canvas.sin(0)) >> 9, false,
											1, 0, 0, canvas));
								}
							}
							else
							{
								frame = 0;
								if(waitCtr > 8)
									waitCtr = 0;
							}
						}
						else
						{
							frame = 0;
							waitCtr = 0;
						}
						// Touching a 5 px strip at the horse's left edge costs the hero 5 life,
						// once per hero hit state.
						if(!canvas.hero.isHit
								&& MyCanvas.intersectsOfSprites(xPosition, yPosition, 5, height,
										canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width, canvas.hero.height))
						{
							canvas.hero.isHit = true;
							canvas.life -= 5;
						}
					}
					rand = rand > 2 ? 0 : (rand + 1);
					// frameCtr is borrowed here as a frame index for the horse layer, offset by
					// the rand phase.
					frameCtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + rand + 3);// 3 is for the horse drawing

					// The horse moves left tileWidth/8 each tick. y goes +1 on phases 1 and 2 and
					// -1 on 0 and 3, so the net drift over four ticks is zero.
					xPosition -= canvas.tileWidth >> 3;
					yPosition += rand == 1 || rand == 2 ? 1 : -1;
					if(image[imageNo] == null)
					{
						System.out.println("" + imageNo + " image[imageNo] is null");
					}
					g.drawRegion(image[imageNo], MyCanvas.enemyClipping[frameCtr * 4],
							MyCanvas.enemyClipping[frameCtr * 4 + 1], MyCanvas.enemyClipping[frameCtr * 4 + 2],
							MyCanvas.enemyClipping[frameCtr * 4 + 3], imageRotation, xPosition
									+ (dir == 1 ? MyCanvas.enemyPlacingRt[frameCtr * 2] : MyCanvas.enemyPlacingLf[frameCtr * 2]),
							yPosition - (rand == 3 ? 1 : rand) + (dir == 1 ? MyCanvas.enemyPlacingRt[frameCtr * 2 + 1]
									: MyCanvas.enemyPlacingLf[frameCtr * 2 + 1]), 0);
					// The horse hides once it is three widths past the left screen edge.
					if(xPosition < -width * 3)
					{
						hidden = true;
						System.out.println("in here....");

					}
				}
				break;
				case 3:
				{
					// Type 3 dies on frames 4 then 5, stepping every seventh tick. deadCtr counts
					// ticks on frame 5 and the enemy hides after 11.
					if(isDead)
					{
						frame = frame < 4 ? 4 : frame;
						if(deadCtr > 10)
							hidden = true;
						else if(frame >= 5)
							deadCtr++;

						frameCtr++;
						if(frameCtr > 6)
						{
							frameCtr = 0;
							frame++;
							if(frame >= 5)
								frame = 5;
						}
						break;
					}
					xDistance = (xPosition + (width >> 1)) - (canvas.hero.xPosition + (canvas.hero.width >> 1));
					yDistance = yPosition - (canvas.hero.yPosition);

					dir = (byte) (xDistance > 0 ? -1 : 1);
					// On level 2, waitCtr cycles 0..13 with wider range bands; elsewhere it cycles
					// 0..21 with narrower bands. While waitCtr is under 10, frame 2 is the nearest
					// band, 1 the middle and 0 the far one. Otherwise frame 3 shows when the
					// enemy's top is above the hero's.
					if(MyCanvas.gameLevel == 2)
					{
						waitCtr = waitCtr > 12 ? 0 : (byte) (waitCtr + 1);
						if(waitCtr < 10
								&& Math.abs(xDistance) < ((canvas.hero.width << 1) + (width << 1)))
							frame = 2;
						else if(waitCtr < 10
								&& Math.abs(xDistance) < ((canvas.hero.width << 2) + (width << 2)))
							frame = 1;
						else if(waitCtr < 10)
							frame = 0;
						else if(yDistance < 0)
							frame = 3;
					}
					else{
						waitCtr = waitCtr > 20 ? 0 : (byte) (waitCtr + 1);
						if(waitCtr < 10
								&& Math.abs(xDistance) < ((canvas.hero.width >> 1) + (width >> 1)))
							frame = 2;
						else if(waitCtr < 10
								&& Math.abs(xDistance) < ((canvas.hero.width << 1) + (width << 1)))
							frame = 1;
						else if(waitCtr < 10)
							frame = 0;
						else if(yDistance < 0)
							frame = 3;
					}
					// One shot per cycle, on tick 9, only while the enemy is higher than the hero.
					// Each aim frame has its own launch point and cos/sin argument, and the
					// horizontal speed is negated by dir.
					if(waitCtr == 9 && yDistance < 0)
					{
						switch(frame)
						{
							case 0:
								canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 40 : 0),
										yPosition + 26, 3, 3,
										-dir * (canvas.tileWidth * canvas.cos(155) >> 9),
										(canvas.tileWidth * canvas.sin(155)) >> 9, false,
										1, 0, 0, canvas));
								break;
							case 1:
								canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 34 : 6),
										yPosition + 31, 3, 3,
										-dir * (canvas.tileWidth * canvas.cos(145) >> 9),
										(canvas.tileWidth * canvas.sin(145)) >> 9, false,
										1, 0, 0, canvas));
								break;
							case 2:
								canvas.addElementArr(new Elements(xPosition + (dir > 0 ? 22 : 18),
										yPosition + 34, 3, 3,
										-dir * (canvas.tileWidth * canvas.cos(120) >> 9),
										(canvas.tileWidth * canvas.sin(120)) >> 9, false,
										1, 0, 0, canvas));
								break;
						}
					}
					// On level 2 the enemy hides only once its right edge is a full tile past the
					// left screen edge.
					if(MyCanvas.gameLevel == 2 && xPosition + width <= -canvas.tileWidth)
					{
						hidden = true;
					}
				}
				break;
				case 4:
				{
					// With frame 0 the base tile is tileClip entry 27 (index 108), drawn at x+9,
					// y-2. On ticks 16 to 21 the next tile is overlaid at the enemy position.
					rand = (27 + frame) * 4;
					g.drawRegion(canvas.levelTileImg, canvas.tileClip[rand],
							canvas.tileClip[rand + 1], canvas.tileClip[rand + 2], canvas.tileClip[rand + 3], 0,
							xPosition + 9, yPosition - 2, 0);
					waitCtr++;
					if(waitCtr > 15 && waitCtr < 22)
					{
						rand = (28 + frame) * 4;
						g.drawRegion(canvas.levelTileImg, canvas.tileClip[rand],
								canvas.tileClip[rand + 1], canvas.tileClip[rand + 2], canvas.tileClip[rand + 3], 0,
								xPosition, yPosition, 0);
					}
					// Tick 22 launches a half-tile-wide element moving left half a tile per step,
					// then the 22-tick cycle restarts.
					if(waitCtr == 22)
					{
						canvas.addElementArr(new Elements(xPosition - (canvas.tileWidth >> 2), yPosition, canvas.tileWidth >> 1,
								3, -(canvas.tileWidth >> 1), 0, false, 6, 0, 0,
								canvas));
						waitCtr = 0;
					}
				}
				break;
				case 5:
				{
					// Punch death: frame steps up on ticks 1-3, is 3 on tick 4 and 4 on ticks 5-7
					// and 9 onward, with 5 on tick 8. After tick 10, deadCtr climbs until it
					// passes 10.
					imageNo = 5;
					actionFrmPtr = 6;
					waitCtr++;
					if(waitCtr < 4)
						frame++;
					else if(waitCtr == 4)
					{
						frame = 3;
					}
					else if(waitCtr > 4 && waitCtr != 8)
					{
						frame = 4;
					}
					else if(waitCtr == 8)
					{
						frame = 5;
					}
					if(waitCtr > 10)
						hidden = ++deadCtr > 10;
					if(hidden)
						canvas.score += 100;
				}
				break;
			}

			// The art faces left and is mirrored when dir is 1.
			if(dir == 1)
				imageRotation = Sprite.TRANS_MIRROR;
			else
				imageRotation = Sprite.TRANS_NONE;

			// Computed last so draw and the next tick's strike test both see the frame chosen this
			// tick.
			framePtr = (byte) (MyCanvas.enemyFramePos[actionFrmPtr] + frame);
		}
		catch(Exception e)
		{
			// An exception only ends the type logic for this tick; the view check below still
			// runs.
			System.out.println("err in Enemy update in " + type + " type>>" + e);
		}

		/**
		 * hides the enemy once it leaves the view and restores its map tile
		 */

		if(!hidden)
		{
			// Level 2 enemies are exempt here because they hide themselves after passing the left
			// edge.
			if(!canvas.isInView(xPosition, yPosition, height, width))
			{
				if(MyCanvas.gameLevel != 2)
				{
					hidden = true;
					canvas.levelTileMap[tileY][tileX]=tileType;
				}
			}
		}

	}

	/**
	 * draws this enemy
	 */
	public void draw(Graphics g)
	{
		try
		{
			update(g);
			// An odd deadCtr skips drawing, so a dying enemy blinks as the counter ticks.
			if(deadCtr % 2 == 0)
				g.drawRegion(image[imageNo], MyCanvas.enemyClipping[framePtr * 4],
						MyCanvas.enemyClipping[framePtr * 4 + 1], MyCanvas.enemyClipping[framePtr * 4 + 2],
						MyCanvas.enemyClipping[framePtr * 4 + 3], imageRotation, xPosition
								+ (dir == 1 ? MyCanvas.enemyPlacingRt[framePtr * 2] : MyCanvas.enemyPlacingLf[framePtr * 2]),
						yPosition + (dir == 1 ? MyCanvas.enemyPlacingRt[framePtr * 2 + 1]
								: MyCanvas.enemyPlacingLf[framePtr * 2 + 1]), 0);
		}
		catch(Exception e)
		{
			System.out.println("err in Enemy in type>>" + type + " frame>>" + frame + " draw>>" + e);
		}
	}

	/**
	 * Utility Methods
	 * check the attacks of hero to intersects with enemy
	 */
	private boolean checkHeroAttack()
	{
		// damage is written only on a hit. Hero actions other than the three sword actions never
		// hit.
		switch(canvas.hero.action)
		{
			case Hero.SWORD_1:
				if(canvas.hero.frame == 2)
				{
					// The box is two hero widths wide and raised 12 px. It starts at the hero's
					// right edge when facing right and ends at its left edge otherwise. SWORD_1
					// and SWORD_3 strike on frame 2 and SWORD_2 on frame 5; all deal 1.
					if(MyCanvas.intersectsOfSprites(
							canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1),
							canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height,
							xPosition, yPosition, width, height))
					{
						damage = 1;
						return true;
					}
				}
				break;
			case Hero.SWORD_2:
				if(canvas.hero.frame == 5)
				{
					if(MyCanvas.intersectsOfSprites(
							canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1),
							canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height,
							xPosition, yPosition, width, height))
					{
						damage = 1;
						return true;
					}
				}
				break;
			case Hero.SWORD_3:
				if(canvas.hero.frame == 2)
				{
					if(MyCanvas.intersectsOfSprites(
							canvas.hero.dir > 0 ? canvas.hero.xPosition + canvas.hero.width : canvas.hero.xPosition - (canvas.hero.width << 1),
							canvas.hero.yPosition - 12, (canvas.hero.width << 1), canvas.hero.height,
							xPosition, yPosition, width, height))
					{
						damage = 1;
						return true;
					}
				}
				break;

		}
		return false;
	}

	// block heros assult ......
	private void blockHero()
	{
		// An overlapping hero is snapped to whichever side it is on. Example: enemy x 100 width 40
		// and hero x 90 width 20 puts the hero at x 80, flush with the enemy's left edge.
		if(MyCanvas.intersectsOfSprites(canvas.hero.xPosition, canvas.hero.yPosition, canvas.hero.width,
				canvas.hero.height, xPosition, yPosition, width, height))
		{
			if(canvas.hero.xPosition < xPosition)
				canvas.hero.xPosition = xPosition - canvas.hero.width;
			else
				canvas.hero.xPosition = xPosition + width;
		}
	}

}
