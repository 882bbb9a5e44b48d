/*
 * A libGDX application that builds three pages of sound buttons from numbered assets, plus a
 * favorites page, a settings page and a timer page, and drives them every frame. create() loads
 * the sounds and textures, lays out the pages against the shared GameMenu bar, then restores the
 * saved options and favorites. render() draws the active page, reacts to play, star and share
 * pushes, syncs the timer with the Android side, and slides between pages when a menu button is
 * tapped or the screen is swiped. activeMenu and previousMenu index amenu, and bmenu holds the
 * same objects for the four button pages. pause() saves the favorites and options, and dispose()
 * frees the loaded resources.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HSound;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HybridMapInfo;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HybridMusic;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HybridSound;

public class GameMain extends ApplicationAdapter
{
	/**
	 * Page indices: 0 to 2 are the sound pages and 3, 4 and 5 are favorites, settings and timer.
	 * amenu holds all six, while bmenu holds MENUS_COUNT + 1 entries, with favorites last.
	 */
	private static final int FAVORITE_MENU = 3;
	private static final int SETTINGS_MENU = 4;
	private static final int TIMER_MENU = 5;
	private static final int ALL_MENUS_COUNT = 6;
	private static final int MENUS_COUNT = 3;
	private static final int BUTTONS_IN_ROW = 3;
	/**
	 * timerMenuState values, which also index timerBTextures: 0 is the normal timer-button image
	 * and 1 is the pushed one.
	 */
	private static final int TIMER_MENU_USUAL = 0;
	private static final int TIMER_MENU_PUSHED = 1;
	/**
	 * Buttons per sound page, and also the cap on how many favorites can be added.
	 */
	private static final int BUTTONS_COUNT = 33;
	/**
	 * The ad height last read from aii; render() compares it every frame and recomputes the scroll
	 * limits when it changes.
	 */
	private static int adSizeY = 0;
	private static boolean isRepeatingEnable;
	private static boolean darkBackground;
	/**
	 * Gray level passed to glClearColor; setDarkBackground switches it between light and dark.
	 */
	private static float bgColor = 0.99f;
	
	private Texture[] timerBTextures;
	private SpriteBatch batch;
	private ButtonsMenu [] bmenu;
	private AnimatedMenu[] amenu;
	private FavoriteButtonsMenu favoriteMenu;
	private SettingsMenu settingsMenu;
	private int activeMenu;
	private TimerMenu timerMenu;
	/**
	 * sounds[page][button], each loaded from "page/button.mp3".
	 */
	private HSound[][] sounds;
	private float bgWHSize;
	private float bgHalfSize;
	private float[] bgYpos;
	private float transparencyBg;
	private float swipePastTime;
	private boolean wasScreenTouched;
	private int previousMenu = 0;
	private boolean isTimerMenuActive;
	private float firstButtonXpos;
	private int timeLeft = 0;
	private float xScreenFirstTouch;
	private float yScreenFirstTouch;
	/**
	 * While PUSHED, a sound-button push selects the timer's sound instead of playing it.
	 */
	private int timerMenuState;
	private int chosenButton = 0;
	private int chosenMenu = 0;
	/**
	 * -1 when no swipe is pending; otherwise the page index that the menu loop in render() will
	 * switch to.
	 */
	private int swipeTo;
	/**
	 * Set when a timer sound is picked, so the next menu loop jumps to TIMER_MENU; it is cleared
	 * right after that switch.
	 */
	private boolean buttonHasChosen = false;
	private PushingCounter pushingCounter;
    private GameMenu gameMenu;
	private boolean isAndroid;
	private AndroidInteractionInterface aii;
	
	/**
	 * Desktop start: there is no aii, so every Android-only branch is skipped.
	 */
	public GameMain()
	{
		isAndroid = false;
	}
	
	public GameMain(AndroidInteractionInterface aii)
	{
		this.aii = aii;
		isAndroid = true;
	}

	/**
	 * The order matters. gameMenu must exist before the pages, because their fixed position uses
	 * the timer button's Y. Page 0 must be laid out before favoriteMenu copies its positions.
	 * loadFav runs last because it clones buttons from the built pages.
	 */
	@Override
	public void create ()
	{
		wasScreenTouched = false;
		xScreenFirstTouch = 0;
		yScreenFirstTouch = 0;
		swipePastTime = 0;
		transparencyBg = 0;
		swipeTo = -1;
		adSizeY = 0;
		previousMenu = 0;
		timeLeft = 0;
		activeMenu = 0;
		chosenButton = 0;
		chosenMenu = 0;
		buttonHasChosen = false;
	    // Star and share textures are set before any button is created.
	    MemeButton.setStarButtonTexture("starB.png", "starBp.png");
		MemeButton.setShareButtonTexture("shareB.png", "shareBp.png");
	    if(isAndroid)
            gameMenu = new GameMenu(aii.getStatusBarHeight(), 2, 3);
		else
            gameMenu = new GameMenu(0, 2, 3);
		bmenu = new ButtonsMenu[MENUS_COUNT + 1];
		amenu = new AnimatedMenu[ALL_MENUS_COUNT];
		timerBTextures = new Texture[2];
		timerBTextures[0] = new Texture("t5.png");
		timerBTextures[1] = new Texture("t5p.png");
		
		sounds = new HSound[MENUS_COUNT][];
	    for (int i = 0; i < MENUS_COUNT; i++)
        {
            sounds[i] = new HSound[BUTTONS_COUNT];

            for (int j = 0; j < BUTTONS_COUNT; j++) 
            {
                // IS_MUSIC picks a streaming or a preloaded wrapper per file; page 1, button 7
                // loads "1/7.mp3".
                if (HybridMapInfo.IS_MUSIC[i][j])
                    sounds[i][j] = new HybridMusic(i + "/" + j + ".mp3");
                else
                    sounds[i][j] = new HybridSound(i + "/" + j + ".mp3");
            }
        }
		//noinspection ForLoopReplaceableByForEach
        for (int j = 0; j < MENUS_COUNT; j++)
		{
			// The same object goes into both arrays, so changes made through bmenu show in amenu.
			amenu[j] = bmenu[j] = new ButtonsMenu(BUTTONS_COUNT);
			bmenu[j].setButtonsInRow(BUTTONS_IN_ROW);


			for(int i = 0; i < bmenu[j].getButtonsCount(); i++)
			{
				// Normal and pressed textures, for example "b0/5.png" and "b0/5p.png".
				bmenu[j].addButton("b" + j + "/" + i + ".png", "b" + j + "/" + i + "p.png",
						sounds[j][i]);
				bmenu[j].disabledIsMainTexture(i);
			}
			bmenu[j].setFixedPos((int)(Gdx.graphics.getHeight() - gameMenu.getButtonYpos(gameMenu.TIMER_BUTTON)));
			bmenu[j].foundPos();
			bmenu[j].foundDownMaxDistance();
			bmenu[j].setStartPos(bmenu[j].getXposFirstButton());
            bmenu[j].setGameMenuPointer(gameMenu);
			bmenu[j].setDefaultFrom(j);
		}
		amenu[FAVORITE_MENU] = favoriteMenu = new FavoriteButtonsMenu(BUTTONS_COUNT);
		bmenu[FAVORITE_MENU] = favoriteMenu;
		// The favorites page starts where page 0's first button is and reuses its down-scroll
		// limit, so the two line up.
		favoriteMenu.setFirstButtonMainPos((int)bmenu[0].getXposFirstButton(),
				(int)bmenu[0].getMemeButton(0).getPosY());
		favoriteMenu.setFixedPos((int)(Gdx.graphics.getHeight() - gameMenu.getButtonYpos(gameMenu.TIMER_BUTTON)));
		favoriteMenu.setButtonsInRow(BUTTONS_IN_ROW);
		favoriteMenu.foundPos();
		favoriteMenu.setDownMaxDistance(bmenu[0].getDownMaxDistance());
		favoriteMenu.setStartPos(bmenu[0].getXposFirstButton());
        favoriteMenu.setGameMenuPointer(gameMenu);

		batch = new SpriteBatch();
		bgWHSize = Gdx.graphics.getWidth();
		bgHalfSize = bgWHSize / 2.0f;
		bgYpos = new float[MENUS_COUNT]; 
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		amenu[TIMER_MENU] = timerMenu = new TimerMenu();
		isTimerMenuActive = false;
		firstButtonXpos = bmenu[0].getXposFirstButton();
		pushingCounter = new PushingCounter();
		timerMenuState = TIMER_MENU_USUAL;

		amenu[SETTINGS_MENU] = settingsMenu = new SettingsMenu(gameMenu, timerMenu);
		settingsMenu.loadOptions();
		// The startup page comes from the saved options, so loadOptions must run first.
		activeMenu = settingsMenu.getStartupMenu();
        loadFav();
    }

	@Override
	public void render ()
	{
		Gdx.gl.glClearColor(bgColor, bgColor, bgColor, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		renderBG(activeMenu);
		
		// Cross-fade: the previous page's background is drawn over the new one, with alpha falling
		// by the frame delta. It fades out in about one second and is clamped at zero.
		if(transparencyBg > 0.0f)
		{
			batch.setColor(1, 1, 1, transparencyBg);
			renderBG(previousMenu);
			batch.setColor(Color.WHITE);
			transparencyBg -= Gdx.graphics.getDeltaTime();
			if(transparencyBg < 0.0f)
				transparencyBg = 0.0f;
		}
		amenu[activeMenu].renderMenu(batch);
		amenu[activeMenu].animation();
		// Only the three sound pages and favorites (indices below 4) have buttons; settings and
		// timer skip this block.
		if(activeMenu < bmenu.length)
		{
			bmenu[activeMenu].scrolling();
			for (int i = 0; i < BUTTONS_COUNT; i++)
			{
				if (bmenu[activeMenu].wasPushed(i))
				{
					if (timerMenuState == TIMER_MENU_USUAL)
					{
						if (!bmenu[activeMenu].getBSound(i).isPlaying())
						{
							// Unless repeating is enabled, other sounds are stopped so only the
							// pushed one plays; pushing a playing sound stops it.
							stopAllSounds();
							bmenu[activeMenu].getBSound(i).play();
						} else
						{
							bmenu[activeMenu].getBSound(i).stop();
						}
						if(isAndroid)
						{
							// The counter's message is shown on the first push and on every fifth
							// push (5, 10, ...). Other pushes only increase the count.
							if (pushingCounter.getPushCount() == 0 ||
									(pushingCounter.getPushCount() + 1) % 5 == 0)
								aii.showMessage(pushingCounter.pushed());
							else
								pushingCounter.pushed();
						}
					} else
					{
						// pick the sound for the timer
						chosenMenu = bmenu[activeMenu].getButtonFromMenu(i);
						// getButtonFromMenu and getButtonFromSound map a favorites button back to
						// its source page and sound, so the timer file path is right on any page.
						buttonHasChosen = true;
						chosenButton = bmenu[activeMenu].getButtonFromSound(i);
						isTimerMenuActive = true;
						timerMenuState = TIMER_MENU_USUAL;
					}
				}

				if (bmenu[activeMenu].sbWasPushed(i))
				{
					// Starring an unstarred button clones it into favorites, up to BUTTONS_COUNT.
					// Unstarring from a sound page erases the matching clone. Unstarring on the
					// favorites page clears the star on the source page's button and erases the
					// clone by index.
					if (!bmenu[activeMenu].getFavoriteState(i))
					{
						if(favoriteMenu.getActiveButtons() < BUTTONS_COUNT)
						{
							bmenu[activeMenu].changeFavoriteState(i);
							favoriteMenu.addButton(bmenu[activeMenu].getMemeButton(i).createCloneFromThisB());
						}
						else
						{
							if(isAndroid)
								aii.showMessage("You can't add more favorite buttons!");
						}
					} else
					{
					    if(activeMenu != FAVORITE_MENU) {
                            bmenu[activeMenu].changeFavoriteState(i);
                            favoriteMenu.eraseButton(bmenu[activeMenu].getMemeButton(i));
                        }
					    else
                        {
                            bmenu[favoriteMenu.getButtonFromMenu(i)].changeFavoriteState(favoriteMenu.getButtonFromSound(i));
                            favoriteMenu.eraseButton(i);
                        }
					}
				}

				// Shares the source file path "page/sound.mp3" through the Android interface.
				if (bmenu[activeMenu].shbWasPushed(i))
				{
					if(isAndroid)
					{
						aii.shareSound(bmenu[activeMenu].getButtonFromMenu(i) + "/" +
							bmenu[activeMenu].getButtonFromSound(i) + ".mp3");
					}
				}
			}
		}
		// The outgoing page keeps drawing only while its slide-out animation runs.
		if(amenu[previousMenu].isAnimationActive())
			amenu[previousMenu].renderMenu(batch);
		amenu[previousMenu].animation();


		timerMenu.listener();
		if(isAndroid)
        {
            // When the ad height changes, the down-scroll limit of all four button pages is
            // recomputed.
            if (adSizeY != aii.getAdSize()) {
                adSizeY = aii.getAdSize();
                for (int i = 0; i < MENUS_COUNT + 1; i++) {
                    bmenu[i].foundDownMaxDistance(adSizeY);
                }
            }

            // A timer-button push either starts the Android timer with the entered seconds and the
            // chosen file, if the value is above zero, or stops it and clears the entered digits.
            if (isTimerMenuActive && timerMenu.isTimerButtonPushed()) {

                if (timerMenu.isTimerStarted()) {
                    if (timerMenu.convertToInt() > 0) {
                        timeLeft = timerMenu.convertToInt();
                        aii.startTimer(timeLeft, chosenMenu + "/" + chosenButton + ".mp3");
                    }
                } else {
                    aii.stopTimer();
                    timerMenu.eraseAllNumbers();
                    aii.showMessage("The timer has been stopped.");
                }
            }

            // Copies the remaining time from the Android timer each time it changes; when that
            // timer ends, timerMenu's state is flipped back.
            if (timerMenu.isTimerStarted()) {
                if (aii.isTimerActive()) {
                    if (timeLeft != aii.getTimeLeft()) {
                        timerMenu.setTimeLeft(aii.getTimeLeft());
                        timeLeft = aii.getTimeLeft();
                    }
                }
                if (!aii.isTimerActive()) {
                    timerMenu.changeTimerState();
                }
            }
        }
		// Each page index is checked for a menu-button tap or a pending swipe. When a timer sound
		// has been chosen, i is forced to TIMER_MENU, so that pass opens the timer page and the
		// loop then ends.
		for(int i = 0; i < ALL_MENUS_COUNT; i++)
		{
		    if(buttonHasChosen)
            {
                transparencyBg = 1.0f;
                i = TIMER_MENU;
            }
			if(gameMenu.wasPushed(i) || buttonHasChosen || i == swipeTo)
			{
				if(swipeTo >= 0)
				    swipeTo = -1;
				// Tapping the timer button with no running timer and no chosen sound does not open
				// the page; it toggles sound-selection mode, and the hint is shown only when
				// entering that mode.
				if(i == TIMER_MENU && !buttonHasChosen && !isTimerActive())
				{
					if(isAndroid && timerMenuState == TIMER_MENU_USUAL)
						aii.showMessage("~ Chose sound button! ~");
					timerBChangeState();
				}
				else
				{
					if(i != activeMenu)
						transparencyBg = 1.0f;
					// A switch needs both the current and the previous page to be idle, so taps
					// during a slide only restart the fade.
					if(i != activeMenu && !amenu[activeMenu].isAnimationActive() && !amenu[previousMenu].isAnimationActive())
					{
						previousMenu = activeMenu;
						activeMenu = i;
						// Moving to a higher index: the incoming page slides in from the right and
						// the outgoing page leaves to -width. The start X depends on where the
						// incoming page last sat. With width 1080, a first-button X of 300 starts
						// at 1080, a negative X starts at 2160, and an X of 600 starts at 216.
						if(previousMenu < activeMenu)
						{
							if(amenu[activeMenu].getXposFirstButton() < Gdx.graphics.getWidth() / 2)
							{
								if(amenu[activeMenu].getXposFirstButton() > Gdx.graphics.getWidth() / 2)
									amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() * 2, (int)amenu[activeMenu].getStartPos());
								else
								{
									if(amenu[activeMenu].getXposFirstButton() < 0)
										amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() * 2, (int)amenu[activeMenu].getStartPos());
									else
										amenu[activeMenu].startAnimation(Gdx.graphics.getWidth(), (int)amenu[activeMenu].getStartPos());
								}

							}
							else
							{

								if(amenu[activeMenu].getXposFirstButton() > Gdx.graphics.getWidth() / 4)
									amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() / 5, (int)amenu[activeMenu].getStartPos());
								else
									amenu[activeMenu].startAnimation(0, (int)amenu[activeMenu].getStartPos());
							}
							amenu[previousMenu].startAnimation(0, Gdx.graphics.getWidth() * -1);
						}
						else
						{
							// Moving to a lower index mirrors this: the incoming page enters from
							// the left and the outgoing page leaves to +width.
							if(amenu[activeMenu].getXposFirstButton() > Gdx.graphics.getWidth() / 2)
							{
								if(amenu[activeMenu].getXposFirstButton() < Gdx.graphics.getWidth())
									amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() * -1, (int)amenu[activeMenu].getStartPos());
								else
									amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() * -2, (int)amenu[activeMenu].getStartPos());
							}
							else
							{

								if(amenu[activeMenu].getXposFirstButton() < Gdx.graphics.getWidth() * -0.5)
									amenu[activeMenu].startAnimation(0, (int)amenu[activeMenu].getStartPos());
								else
									amenu[activeMenu].startAnimation(Gdx.graphics.getWidth() * -1, (int)amenu[activeMenu].getStartPos());
							}
							amenu[previousMenu].startAnimation(0, Gdx.graphics.getWidth());
						}
					}
				}

				if(buttonHasChosen)
                    buttonHasChosen = false;
			}
		}
		
		// The menu bar is drawn after the pages so it stays on top.
		gameMenu.render(batch);

		renderTimerButtonText();

		swipeChecking();

		if(Gdx.input.isKeyJustPressed(Keys.X))
		{
            favoriteMenu.foundDownMaxDistance();
		}

		batch.end();
	}

	/**
	 * A swipe counts if the touch lasts under 1.2 s, drifts vertically less than 30% of the screen
	 * width, and moves horizontally more than 40% of it. With width 1080 that is under 324 px of
	 * drift and over 432 px of travel. A rightward drag goes to the lower index and a leftward
	 * drag to the higher one.
	 */
	private void swipeChecking()
    {
        if(Gdx.input.isTouched())
        {
            if (!wasScreenTouched)
            {
                wasScreenTouched = true;
                xScreenFirstTouch = Gdx.input.getX();
                yScreenFirstTouch = Gdx.input.getY();
                swipePastTime = 0;
            }
            swipePastTime += Gdx.graphics.getDeltaTime();
        }
        else
        {
            if(wasScreenTouched)
            {
                wasScreenTouched = false;
                if(swipePastTime < 1.2f)
                {
                    if
                            (
                            (yScreenFirstTouch + Gdx.graphics.getWidth() *
                                    0.30f > Gdx.input.getY()
                                    && yScreenFirstTouch - Gdx.graphics.getWidth() * 0.30f <
                                    Gdx.input.getY())
                            )
                    {
                        if(xScreenFirstTouch + Gdx.graphics.getWidth() * 0.400f <
                            Gdx.input.getX()){
                            activeMenuChange(false);
                        }
                        else if(xScreenFirstTouch - Gdx.graphics.getWidth() * 0.400f >
                            Gdx.input.getX()){
                            activeMenuChange(true);
                        }
                    }
                }
            }
        }
    }

    private void activeMenuChange(boolean right)
    {
	    // the timer menu can be swiped to only while a timer is running
	    int maxActiveMenu;
	    if(!isTimerActive())
        {
            maxActiveMenu = SETTINGS_MENU;
        }
    else
        {
            maxActiveMenu = TIMER_MENU;
        }

	    // Only swipeTo is set, and swipes past either end are ignored; the switch itself happens
	    // in render()'s menu loop on the next frame.
	    if(right)
        {
            if(activeMenu < maxActiveMenu)
                swipeTo = activeMenu + 1;
        }
	    else
        {
            if(activeMenu > 0)
                swipeTo = activeMenu - 1;
        }
    }
	
	private void timerBChangeState()
	{
		if(timerMenuState == TIMER_MENU_USUAL)
			timerMenuState = TIMER_MENU_PUSHED;
		else
			timerMenuState = TIMER_MENU_USUAL;
	}
	
	/**
	 * Draws the timer image matching timerMenuState over the timer button's bounds.
	 */
	private void renderTimerButtonText()
	{
	    batch.draw(timerBTextures[timerMenuState], gameMenu.menuButtons[gameMenu.TIMER_BUTTON].getPosX(),
                gameMenu.menuButtons[gameMenu.TIMER_BUTTON].getPosY(),
                gameMenu.menuButtons[gameMenu.TIMER_BUTTON].getSizeX(),
                gameMenu.menuButtons[gameMenu.TIMER_BUTTON].getSizeY());

	}
	
	/**
	 * On desktop no timer can run, so the timer page is never reachable by swipe.
	 */
	private boolean isTimerActive()
    {
        if(isAndroid)
		    return aii.isTimerActive();
        return false;
	}

	private void renderBG(int activeMenu)
    {

    }
	
	private void stopAllSounds()
	{
	    if(!isRepeatingEnable)
        {
            bmenu[activeMenu].stopAllSounds();
            // The bound keeps the index inside bmenu, so settings and the timer page, which have
            // no sounds, are skipped.
            if(previousMenu <= MENUS_COUNT)
                bmenu[previousMenu].stopAllSounds();
        }
	}

	/**
	 * Persists favorites and options whenever the app is paused.
	 */
	@Override
	public void pause() {
		favoriteMenu.saveFavoriteB();
		settingsMenu.saveOptions();
	}

	@Override
	public void dispose()
	{
	    // Per-page buttons and sounds are released first, then the favorites page, and the
	    // MemeButton statics last.
	    MemeButton.disposeLT();
		batch.dispose();
		for (int j = 0; j < MENUS_COUNT; j++) {
			bmenu[j].dispose();
			for (int i = 0; i < sounds[j].length; i++) {
				sounds[j][i].dispose();
			}
		}
		bmenu[FAVORITE_MENU].dispose();
		timerBTextures[0].dispose();
		timerBTextures[1].dispose();
		timerMenu.dispose();
		gameMenu.dispose();
		settingsMenu.dispose();
        MemeButton.disposeStatic();
	}

	private void	loadFav()
	{
		// Each row is {page, button}; a page of -1 ends the list, and a null result adds nothing.
		// Each entry clones the source button into favorites and marks the source as starred.
		int [][] loadedFav = favoriteMenu.loadFavoriteB();
		if (loadedFav != null)
			for (int j = 0; j < BUTTONS_COUNT; j++) {
				if (loadedFav[j][0] == -1)
					break;

				favoriteMenu.addButton
						(
								bmenu[loadedFav[j][0]].getMemeButton(loadedFav[j][1]).
										createCloneFromThisB()
						);

				bmenu[loadedFav[j][0]].getMemeButton(loadedFav[j][1]).changeFavoriteState();
			}
	}
	
	public static boolean isRepeatingEnable() {
		return isRepeatingEnable;
	}
	
	public static void setIsRepeatingEnable(boolean isRepeatingEnable) {
		GameMain.isRepeatingEnable = isRepeatingEnable;
	}

	public static boolean isDarkBackground() {
		return darkBackground;
	}

	/**
	 * 0.99 gives a near-white clear color and 0.22 a dark gray.
	 */
	public static void setDarkBackground(boolean darkBackground) {
		GameMain.darkBackground = darkBackground;
        if(!GameMain.darkBackground)
            bgColor = 0.99f;
        else
            bgColor = 0.22f;
	}

	public static int getAdSize()
	{
		return adSizeY;
	}

}
