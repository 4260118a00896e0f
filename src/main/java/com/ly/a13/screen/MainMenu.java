/*
 * Runs the game's main menu: paint plays an opening sequence, then draws the menu buttons, and
 * logic turns button presses into screen changes. In the opening, the two title halves slide
 * together, the eyes image blinks, and the start image grows into place. paint advances
 * curStartIndex one step per frame, and logic accepts no input until that index reaches its last
 * slot. While Data.isCasino is set, both methods pass control to the shared casino screen, which
 * sits over the menu. Images, buttons and sounds from loadRes are freed again in releaseRes.
 */
package com.ly.a13.screen;

import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.cmgame.billing.api.GameInterface;

import com.icg.framework.GlTools;
import com.icg.framework.GraphicsGL;
import com.icg.framework.Image;
import com.ly.a13.cmcc.MainActivity;
import com.ly.a13.game.Data;
import com.ly.a13.pyy.Button;
import com.ly.a13.pyy.MathFP;
import com.ly.a13.pyy.Util;
import com.ly.a13.tools.AudioTools;
import com.ly.a13.tools.DeviceConfig;
import com.umeng.analytics.MobclickAgent;

public class MainMenu extends StandardScreen {
	private Image menuGround;// 背景
	private Image mainName1;// 标题
	private Image mainName2;// 标题
	private Image mainEyes;
	private Image startGame1;
	private Image startGame2;
	private Image aboutImg;
	private Image casino;
	private Image helpImg;
	private Image moreGame;
	private Image musicOpen;
	private Image musicClose;
	private Image shopImg;// 商点
	private Image shopImg2;// 商点
	private Image startGame;
	private Image starImg;// 彩虹图片
	private Button button_startGame;
	private Button button_moreGame;
	private Button button_music;
	private Button button_shop;
	private Button button_help;
	private Button button_about;
	private Button button_casino;
	/**
	 * Frame counter bumped once per paint and reset to 0 past 999999999; the shop button swaps
	 * images from it.
	 */
	private int count = 0;
	/**
	 * The eyes fade by 10 alpha per frame, 255, 245 … 5, then clamp at 0. After eyesDelay passes
	 * 30, isOver replays alpha 153, then 204, then 255, and the fade starts again.
	 */
	private int eyesAlpha = 255;
	private int eyesDelay = 0;
	private boolean isOver = false;

	// 进入游戏按钮特效作准备
	private int[] startGameX = { 400, 400, 400, 400, 400, 400, 400, 400, 400,
			400, 400, 400, 400, 400, 400, 400, 400, 400, 400, 400 };
	/**
	 * startGameX, startGameY and startScale are read with the same index, which is bounded by
	 * startGameY.length, so all three must keep the same length.
	 */
	private int[] startGameY = { 227, 228, 228, 229, 229, 230, 232, 235, 239,
			244, 250, 257, 265, 274, 284, 295, 289, 284, 290, 290 };
	/**
	 * The start image takes one entry per frame over 20 frames, from scale 0.04 at y 227 to scale
	 * 1 at y 290. The +40 in paint puts the last frame at (400, 330), where button_startGame is
	 * placed.
	 */
	private float[] startScale = { 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.09f,
			0.1f, 0.12f, 0.15f, 0.19f, 0.24f, 0.3f, 0.37f, 0.45f, 0.56f, 0.69f,
			0.84f, 1f, 1f, 1f };// 缩放比例
	/**
	 * Stays at 19 once the growth ends; logic and the button drawing both test for that value.
	 */
	private int curStartIndex = 0;// 当前显示图片的索引
	private int startEffectDelay;// 延时
	/**
	 * Fade-in alpha for every button except start. The frame the growth ends uses alpha 0. Later
	 * frames use 0, 85, 170 and then 255, since the value is set before it is raised.
	 */
	private int alphaButton = 0;// 实现按钮闪烁效果

	// Main标题文字特效
	private int curNameIndex = 0;
	/**
	 * Only the length of this array is read, and it bounds curNameIndex to 0..4.
	 */
	private float[] nameScale = { 2f, 1.9f, 1.7f, 1.4f, 1f };// 缩放比例
	/**
	 * mainName1 is drawn at this x and mainName2 at 800 minus it, so the halves go from 40/760 to
	 * meet at 400.
	 */
	private int[] nameSetX = { 40, 85, 155, 260, 400 };// 坐标

	// 彩虹位置
	private int[] starX = { 900, 700, 1000, 750, 950 };
	private int[] starY = { 560, 534, 420, 550, 435 };
	private int[] firstStarX = { 620, 740, 890, 920, 950 };
	private int[] firstStarY = { 570, 600, 590, 395, 475 };
	private float[] starSpeed = { 20, 22, 24, 22, 20 };
	private float[] scale = { 1, 1, 1, 1, 1 };
	private float[] firstSpeed = { 18, 20, 21, 19, 22 };
	private float[] firstScale = { 1f, 1.1f, 1.2f, 1.1f, 1.2f };
	private int[] curStarTime = new int[5];
	/**
	 * Frames a star waits before it starts moving. The starting values of 30 to 150 space out the
	 * first launches. After a restart the wait becomes 30 plus Util.getRandom(-4, 4).
	 */
	private int[] maxStarTime = { 30, 60, 90, 120, 150 };
	/**
	 * Points each star flies toward, all near the title.
	 */
	private int[] tarArrX = { 440, 450, 450, 450, 460 };
	private int[] tarArrY = { 160, 165, 160, 155, 160 };
	private int[] angle1 = new int[5];
	/**
	 * Rotation passed to drawStar, worked out as 90 minus angle1.
	 */
	private int[] angle2 = new int[5];

	/**
	 * Builds the casino screen and stores it in Data.screenCasino, so logic and paint can hand
	 * control to it. Also clears the casino flag and resets Data.curState.
	 */
	@Override
	public void initAll() {
		super.initAll();
		Data.screenCasino = new Casino();
		Data.screenCasino.initAll();
		Data.isCasino = false;
		Data.curState = 0;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public void onKey(KeyEvent event) {
	}

	@Override 
	public void logic() {
		// 彩虹效果
		logicStar();
		// Input is ignored until the start image has finished growing.
		if (curStartIndex >= (startGameY.length - 1)) {
			if (Data.isCasino) {
				Data.screenCasino.logic();
			} else {
			
					// The buttons are ticked one after another inside nested else blocks, so a
					// frame acts on at most one button. Buttons later in the chain are not ticked
					// on a frame when an earlier one fires.
					button_startGame.tick();
					if (button_startGame.isAction) {

							m_bIsClearAll = true;
							Util.resetKey();
							MainActivity.getScrMgr().setCurrentScreen(new ChooseLevel());
						
					}
					else
					{
						button_moreGame.tick();
						if (button_moreGame.isAction) {

								Util.resetKey();
								GameInterface.viewMoreGames(MainActivity.getInstance());
							
						}
						else
						{
							button_music.tick();
							if (button_music.isAction) {

									// DeviceConfig.AUDIO is read again after audioOnOff. The menu
									// track is paused when the flag is false and replayed on a
									// loop otherwise.
									AudioTools.audioOnOff(!DeviceConfig.AUDIO);
									if (!DeviceConfig.AUDIO) {
										AudioTools.pauseMusic("Music/MainMenu.mp3");
									} else {
										AudioTools.playMusic("Music/MainMenu.mp3",true);
									}
									Util.resetKey();
								
							}
							else
							{
								button_shop.tick();
								if (button_shop.isAction) {

										MobclickAgent.onEvent(MainActivity.getInstance(), "Shop", "MainMenu"); //汇报商店访问
										MainActivity.getScrMgr().openShop();
										Util.resetKey();
									
								}
								else
								{
									button_help.tick();
									if (button_help.isAction) {

											m_bIsClearAll = true;
											Data.helpState = 0;
											MainActivity.getScrMgr().setCurrentScreen(new Help());
											Util.resetKey();
										
									}
									else
									{
										button_about.tick();
										if (button_about.isAction) {

												m_bIsClearAll = true;
												Data.helpState = 1;
												MainActivity.getScrMgr().setCurrentScreen(new Help());
												Util.resetKey();
											
										}
										else
										{
											button_casino.tick();
											if (button_casino.isAction) {

													MobclickAgent.onEvent(MainActivity.getInstance(), "Casino", "MainMenu"); 
													// From the next frame on, logic and paint pass
													// control to the casino screen instead of the menu.
													Data.isCasino = true;
													((Casino) Data.screenCasino).initVariable();
													Util.resetKey();	
												
											}
										}
									}
								}
							}
						}
					}
				
			}
		}

		
	}

	@Override
	public void paint(GraphicsGL g) {
		// Drawing order: background, stars, title, then eyes, start image and buttons once the
		// title has settled.
		count++;
		if (count > 999999999) {
			count = 0;
		}
		g.drawImage(menuGround, 0, 0, 0x01001);
		drawStar(g);
		g.drawImage(mainName1, nameSetX[curNameIndex], 100, 0x10100);
		g.drawImage(mainName2, 800 - nameSetX[curNameIndex], 100, 0x10001);
		if (curNameIndex < (nameScale.length - 1)) {
			curNameIndex++;
			if (curNameIndex == (nameScale.length - 1)) {
				// Runs only once, on the frame the index reaches its last slot, 4.
				MainActivity.getScrMgr().openConcussionScreen();
			}
		} else {
			g.setAlpha(eyesAlpha);

			g.drawImage(mainEyes, 264, 274, 0x10010);
			g.setAlpha(255);
			eyesAlpha -= 10;
			if (eyesAlpha <= 0) {
				eyesAlpha = 0;
				eyesDelay++;
				if (eyesDelay > 30) {
					eyesDelay = 0;
					isOver = true;
				}
			}
			if (isOver) {
				if (eyesDelay == 0) {
					eyesDelay = 1;
					eyesAlpha = 153;// 60%
				} else if (eyesDelay == 1) {
					eyesDelay = 2;
					eyesAlpha = 204;// 80%
				} else if (eyesDelay == 2) {
					isOver = false;
					eyesDelay = 0;
					eyesAlpha = 255;// 正常
				}
			}
			// Drawn on every frame. Once the index is capped, it keeps drawing the full-size last
			// frame.
			g.drawRegion(startGame, startGameX[curStartIndex], startGameY[curStartIndex] + 40, false, 0, startScale[curStartIndex]);
			if (curStartIndex < (startGameY.length - 1)) {
				curStartIndex++;
				startEffectDelay = 0;
				alphaButton = 0;
			} else {
				startEffectDelay++;
				button_startGame.draw(g);
				// The first frame after the growth leaves alpha at 0, so the other buttons appear
				// over the following frames. button_startGame is drawn before this, so it keeps
				// the alpha that was set earlier.
				if (startEffectDelay > 1) {
					g.setAlpha(alphaButton);
					alphaButton += 85;
					if (alphaButton >= 255) {
						alphaButton = 255;
					}
				} else {
					g.setAlpha(0);
				}
				button_moreGame.draw(g);
				if (DeviceConfig.AUDIO) {
					button_music.setImg(0, musicOpen);
				} else {
					button_music.setImg(0, musicClose);
				}
				button_music.draw(g);
				// Switches between the two shop images every 8 frames, so the pattern repeats
				// every 16 frames.
				if (count % 16 < 8) {// 加个闪动按钮
					button_shop.setImg(0, shopImg);
				} else {
					button_shop.setImg(0, shopImg2);
				}
				button_shop.draw(g);
				button_help.draw(g);
				button_about.draw(g);
				button_casino.draw(g);
				g.setAlpha(255);

				if (Data.isCasino) {
					// Covers the 800x480 area with this color before the casino is painted on top.
					// The color is then reset to 0xffffffff.
					g.setColor(-0x6f000000);
					g.fillRect(0, 0, 800, 480);
					g.setColor(0xffffffff);
					Data.screenCasino.paint(g);
				}
			}
		}
	}

	@Override
	public void loadRes() {
		// Data.readData runs before anything else, then the audio flag is applied through
		// audioOnOff.
		Data.readData();
		AudioTools.audioOnOff(DeviceConfig.AUDIO);
		// 加载背景
		menuGround = GlTools.createImage("MainMenu/MainCover.png");
		mainName1 = GlTools.createImage("MainMenu/MainName1.png");
		mainName2 = GlTools.createImage("MainMenu/MainName2.png");
		// 加载眨眼图片
		mainEyes = GlTools.createImage("MainMenu/MainEyes.png");
		startGame = GlTools.createImage("MainMenu/StartGame1.png");
		// 加载按钮
		moreGame = GlTools.createImage("MainMenu/MoreGame.png");
		musicOpen = GlTools.createImage("MainMenu/Music0.png");// 开
		musicClose = GlTools.createImage("MainMenu/Music1.png");// 关
		shopImg = GlTools.createImage("MainMenu/Shop.png");
		shopImg2 = GlTools.createImage("MainMenu/Shop2.png");
		helpImg = GlTools.createImage("MainMenu/Help.png");
		aboutImg = GlTools.createImage("MainMenu/About.png");
		casino = GlTools.createImage("MainMenu/Casino/Casino.png");
		// 加载彩虹
		starImg = GlTools.createImage("MainMenu/Star.png");
		
		// Buttons take the images loaded above, so they must be built after them.
		button_startGame = new Button(startGame,400,330,0x10010);
		button_moreGame = new Button(moreGame,755,50,0x10010);
		button_music = new Button(musicOpen,45,50,0x10010);
		button_shop = new Button(shopImg,45,430,0x10010);
		button_help = new Button(helpImg,755,360,0x10010);
		button_about = new Button(aboutImg,755,430,0x10010);
		button_casino = new Button(casino,45,360,0x10010);

		// 加载音乐
		AudioTools.playMusic("Music/MainMenu.mp3",true);
		// 加载音效
		AudioTools.createSound("Sound/Btn.mp3");
		AudioTools.createSound("Sound/Buy.mp3");
		// Resetting this index makes the title slide-in play again each time the resources are
		// loaded.
		curNameIndex = 0;

	}

	@Override
	public void releaseRes() {
		System.out.println("开始清除主菜单");
		// Each image, button and sound from loadRes is destroyed and its field set to null. paint
		// and logic must not run again until loadRes has been called.
		menuGround.destroy();
		menuGround = null;

		mainName1.destroy();
		mainName1 = null;
		mainName2.destroy();
		mainName2 = null;

		mainEyes.destroy();
		mainEyes = null;

		startGame.destroy();
		startGame = null;

		moreGame.destroy();
		moreGame = null;

		musicOpen.destroy();
		musicOpen = null;
		musicClose.destroy();
		musicClose = null;

		shopImg.destroy();
		shopImg = null;
		shopImg2.destroy();
		shopImg2 = null;

		helpImg.destroy();
		helpImg = null;

		aboutImg.destroy();
		aboutImg = null;

		starImg.destroy();
		starImg = null;

		casino.destroy();
		casino = null;
		
		button_startGame.destroy();
		button_startGame = null;
		
		button_moreGame.destroy();
		button_moreGame = null;
		
		button_music.destroy();
		button_music = null;
		
		button_shop.destroy();
		button_shop = null;
		
		button_help.destroy();
		button_help = null;
		
		button_about.destroy();
		button_about = null;
		
		button_casino.destroy();
		button_casino = null;

		AudioTools.destroyMusic("Music/MainMenu.mp3");
		AudioTools.destroySound("Sound/Buy.mp3");
		AudioTools.destroySound("Sound/Btn.mp3");

	}
	@Override
	public void hideNotify() {
		// 暂停音乐
		AudioTools.pauseMusic("Music/MainMenu.mp3");
	}
	@Override
	public void showNotify() {
		// 播放音乐
		AudioTools.playMusic("Music/MainMenu.mp3",true);
	}

	// 彩虹效果
	private void drawStar(GraphicsGL g) {
		for (int i = 0; i < starX.length; i++) {
			// Each star is drawn with the rotation and scale that logicStar last set.
			GlTools.drawRegion(g, starImg, starX[i], starY[i], false, angle2[i], scale[i]);
		}
	}

	private void logicStar() {
		for (int i = 0; i < starX.length; i++) {
			curStarTime[i]++;
			// 缩放及飞行速度
			int h = starY[i] - 140;
			int max = 480 - 140;
			if (h >= max) {
				scale[i] = firstScale[i];
				starSpeed[i] = firstSpeed[i];
			} else {
				scale[i] = firstScale[i] * h / max;
				starSpeed[i] = firstSpeed[i] * h / max;
			}
			// 飞行
			if (starSpeed[i] < 1 || starY[i] < (tarArrY[i] + 30)) {
				starX[i] = firstStarX[i];
				starY[i] = firstStarY[i];
				curStarTime[i] = 0;
				maxStarTime[i] = 30 + Util.getRandom(-4, 4);
				continue;
			}
			if (curStarTime[i] >= maxStarTime[i]) {
				float w = starX[i] - tarArrX[i];
				float h2 = starY[i] - tarArrY[i];
				int len = Util.getDistance(starX[i] - tarArrX[i], starY[i] - tarArrY[i]);
				// t is the number of steps needed to reach the target. Dividing the offsets by t
				// moves the star about starSpeed pixels along the straight line to the target. The
				// compound assignment cuts the result to an int.
				float t = len / starSpeed[i];
				float ix = w / t;
				float iy = h2 / t;
				starX[i] -= ix;
				starY[i] -= iy;
				// angle1 comes from MathFP.myActTan of the vector from the star to its target.
				angle1[i] = MathFP.myActTan(tarArrY[i] - starY[i], tarArrX[i] - starX[i]);
				angle2[i] = 90 - angle1[i];
			}
		}
	}

}
