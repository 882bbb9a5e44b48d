/*
 * Lays out a grid of MemeButton objects, lets the user scroll it vertically by dragging, and
 * slides it horizontally in a timed animation. Buttons are added in order into a fixed-size array.
 * setButtonsInRow must run before foundPos, because it allocates rowsPos. foundPos then computes
 * button size, spacing and each row's baseline Y, and scrolling and reposByY offset buttons from
 * those baselines every frame. During a drag, buttons here and on the linked GameMenu are
 * disabled, and they are re-enabled on release. scrolling reads gameMenuPointer without a null
 * check, so setGameMenuPointer must be called first.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HSound;

public class ButtonsMenu implements AnimatedMenu
{
    protected int buttonsCount;
    protected int rows;
    /**
     * Baseline Y of each row's first button, captured by foundPos; drag offsets are always added
     * to these, never to current positions.
     */
    protected int[] rowsPos;
    protected MemeButton[] buttons;
    /**
     * Count of filled slots; slots 0 to activeButtons-1 are filled in order, and buttonsCount is
     * only the capacity.
     */
    protected int activeButtons;
    private int buttonsInRow;
    protected int scrollStart;
    /**
     * Minus the vertical offset left by the last drag, set on release; subtracting it lets the
     * next drag continue from that offset.
     */
    protected int scrollPos;
    /**
     * Pixels subtracted from every button Y in foundPos and from the free height in
     * foundDownMaxDistance.
     */
    protected int fixedPos;
    protected int distance;
    /**
     * Upper bound for the drag offset; foundPos sets it to one button plus a gap, and
     * foundDownMaxDistance recomputes it from the grid height.
     */
    protected int downMaxDistance;
    protected int sizeB; //size of button
    private float startPos;
    private float distanceX;
    private boolean isStartScroll;
    private boolean isScrollLocked;
    private boolean isButtonsEnabled;
    GameMenu gameMenuPointer;
    boolean isGameMenuPointerActive;
    private boolean animationActive;
    private float distanceModifier;
    /**
     * Horizontal animation speed in pixels per second, equal to 1.1 screen widths.
     */
    private int animationSpeed;
    /**
     * +1 moves buttons right, -1 moves them left.
     */
    private int animationSide;
    private int animationDestination;
    private float deltaTime;

    /**
     * Needs Gdx.graphics to be ready, since the animation speed is read from the screen width.
     */
    ButtonsMenu(int buttonsCount)
    {
        this.buttonsCount = buttonsCount;
        buttons = new MemeButton[buttonsCount];
        activeButtons = 0;
        buttonsInRow = 2;
        isButtonsEnabled = true;
        scrollStart = 0;
        rows = 0;
        scrollPos = 0;
        isStartScroll = false;
        fixedPos = 0;
        isScrollLocked = false;
        isGameMenuPointerActive = false;
        animationActive = false;
        distanceModifier = 0.82f;
        animationSpeed = (int)(Gdx.graphics.getWidth() * 1.1);
        animationSide = 0;
        deltaTime = 0;
    }

    /**
     * At most buttonsCount buttons may be added; one more overruns the array.
     */
    public void addButton(String texturePath, String pushedTexturePath)
    {
        buttons[activeButtons] = new MemeButton(texturePath, pushedTexturePath);
        activeButtons++;
    }

    public void addButton(String texturePath, String pushedTexturePath, HSound sound)
    {
        buttons[activeButtons] = new MemeButton(texturePath, pushedTexturePath);
        buttons[activeButtons].setSound(sound);
        activeButtons++;
    }

    public HSound getBSound(int i)
    {
        return buttons[i].getSound();
    }

    /**
     * Rows are rounded up from the capacity, not from the added buttons: with 7 slots and 2 per
     * row, 7/2 = 3 remainder 1, so there are 4 rows. rowsPos is sized to this count.
     */
    public void setButtonsInRow(int buttonsInRow)
    {
        this.buttonsInRow = buttonsInRow;
        rows = buttonsCount / buttonsInRow;
        if((buttonsCount % buttonsInRow) > 0) rows++;
        rowsPos = new int[rows];
    }

    /**
     * Recounts rows from the filled buttons without resizing rowsPos, so the result must not
     * exceed the count set by setButtonsInRow.
     */
    public void foundButtonsInRow()
    {
        rows = activeButtons / buttonsInRow;
        if((activeButtons % buttonsInRow) > 0) rows++;
    }

    public void foundPos()
    {
        if (buttons[0] != null)
        {
            // Example with width 1080, 2 per row and modifier 0.82: the divisor is 2*1.23 + 0.41 =
            // 2.87, so sizeB = 376, distance = 188*0.82 = 154 and downMaxDistance = 530.
            sizeB = (int) (Gdx.graphics.getWidth() / (buttonsInRow * (distanceModifier * 1.5) + (distanceModifier * 0.5))); //size of button
            distance = (int) (((sizeB/2)*distanceModifier));
            downMaxDistance = sizeB + distance;
            // Fills the grid row by row, left to right, and stops once every active button is
            // placed. In the example, column 1 gets X = 154 + 530*0.82 = 588, and row 0 gets Y =
            // height - 434 - fixedPos.
            for (int row = 0, index = 0; (row < (activeButtons / buttonsInRow) + 1) && (index < activeButtons); row++) //rows
            {
                for (int col = 0; (col < buttonsInRow) && (index < activeButtons); index++, col++) //cols
                {
                    buttons[index].setSizeXY((short)sizeB, (short)sizeB);
                    buttons[index].setPos((int)(distance + ((sizeB + distance) * col)*distanceModifier), (int)(Gdx.graphics.getHeight() - ((sizeB + distance) * (row + 1))*distanceModifier) - fixedPos);
                }
            }
            // Stores each row's top Y as the baseline that later scrolling offsets from.
            for (int row = 0; row < rows; row++)
            {
                rowsPos[row] = (int) buttons[row * buttonsInRow].getPosY();
            }
            if(buttons[1] != null) distanceX = buttons[1].getPosX() - buttons[0].getPosX();
            // Whether scrolling is allowed depends on the new downMaxDistance compared with the
            // last button's Y.
            foundIsScrollLocked();
        }
        else
        {
            System.out.println("Error: There is no buttons in array.");
            // With an empty grid, scrolling stays locked.
            isScrollLocked = true;
        }
    }

    /**
     * Recomputes size and spacing and resets only the X of each button, leaving Y and rowsPos as
     * they were.
     */
    public void foundXPos()
    {
        if (buttons[0] != null)
        {
            sizeB = (int) (Gdx.graphics.getWidth() / (buttonsInRow * (distanceModifier * 1.5) + (distanceModifier * 0.5))); //size of button
            distance = (int) (((sizeB/2)*distanceModifier));
            downMaxDistance = sizeB + distance;
            for (int row = 0, index = 0; (row < (activeButtons / buttonsInRow) + 1) && (index < activeButtons); row++) //rows
            {
                for (int col = 0; (col < buttonsInRow) && (index < activeButtons); index++, col++) //cols
                {
                    buttons[index].setPosX((int)(distance + ((sizeB + distance) * col)*distanceModifier));
                }
            }
            foundIsScrollLocked();
        }
        else
        {
            System.out.println("Error: There is no buttons in array.");
        }
    }

    public boolean isAnyButtonPushed()
    {
        if(activeButtons > 0)
        {
            for (int i = 0; i < activeButtons; i++)
            {
                if(buttons[i].isAnyPushed()) return true;
            }
        }
        return false;
    }

    @Override
    public void renderMenu(SpriteBatch batch)
    {
        if(buttons[0] != null)
            for (int i = 0; i < activeButtons; i++)
            {
                buttons[i].render(batch);
            }
    }

    public int getButtonsCount()
    {
        return buttonsCount;
    }

    //for scrolling, check start/stop/continue
    public void scrolling()
    {
        if(activeButtons > 0)
        {
            // A drag may begin or continue only while scrolling is unlocked, and it begins only
            // while no button is pressed; a drag already under way keeps going even if a press
            // registers.
            if ((!isAnyButtonPushed() || isStartScroll) && !isScrollLocked)
            {
                // A drag starts only if no GameMenu button is pressed. Both button sets are
                // disabled so that moving the finger does not trigger presses.
                if (Gdx.input.isTouched() && !isStartScroll && !gameMenuPointer.isAnyButtonPushed())//check start
                {
                    isStartScroll = true;
                    scrollStart = Gdx.input.getY();
                    gameMenuPointer.disableAllB();
                    disableAllButtons();
                }
                if (isStartScroll)
                {
                    // The offset is the finger's travel plus the offset kept from earlier drags.
                    // For example, if the last drag ended at 120 (scrollPos -120) and the finger
                    // moves up 30 px, the offset is 150. Values below 0 clamp to 0, and values at
                    // or above downMaxDistance clamp to that limit.
                    if (((scrollStart - Gdx.input.getY()) - scrollPos >= 0) && ((scrollStart - Gdx.input.getY()) - scrollPos < downMaxDistance))
                    {
                        reposByY();
                    }
                    else
                    {
                        if ((scrollStart - Gdx.input.getY()) - scrollPos >= downMaxDistance)
                        {
                            reposByY(downMaxDistance);
                        }
                        else
                        {
                            reposByY(0);
                        }

                    }
                }
                // On release, the reached offset is stored negated, and the buttons are
                // re-enabled; the GameMenu buttons are re-enabled only if a GameMenu is linked.
                if (isStartScroll && !Gdx.input.isTouched())//check finish
                {
                    isStartScroll = false;
                    try
                    {
                        // Any exception from reading the baseline or the first button is printed
                        // and the old scrollPos is kept.
                        scrollPos = (int) (rowsPos[0] - buttons[0].getPosY());
                    }
                    catch (Exception e)
                    {
                        System.out.println(e);
                    }
                    enableAllButtons();
                    if (isGameMenuPointerActive) {
                        gameMenuPointer.enableAllB();
                    }
                }
            }
        }
        // Runs every frame: buttons stay disabled while a GameMenu button is pressed, and are
        // otherwise re-enabled unless a drag is under way.
        if(isGameMenuPushed()) disableAllButtons();
        else if(!isStartScroll) enableAllButtons();
    }

    /**
     * Places every row at its baseline plus the live offset; the index guard in the inner loop
     * stops writes past the last active button.
     */
    protected void reposByY()
    {
        int curCoors = Gdx.input.getY();
        for (int row = 0, index = 0; row <= rows; row++)
        {
            for (int col = 0; (col < buttonsInRow) && (index < activeButtons); index++, col++) //cols
            {
                buttons[index].setPosY(rowsPos[row] + (scrollStart - curCoors) - scrollPos);
            }
        }
    }

    /**
     * Places every row at its baseline plus a fixed offset, skips null slots, and stops after the
     * last active button.
     */
    protected void reposByY(int add)
    {
        for (int row = 0, index = 0; row < rows; row++)
        {
            for (int col = 0; col < buttonsInRow; col++) //cols
            {
                if(buttons[index] != null) buttons[index].setPosY(rowsPos[row] + add);
                index++;
                if(index >= activeButtons) break;
            }
        }
    }

    @Override
    public void startAnimation(int xPos, int destination)
    {
        if(buttons[0] != null)
        {
            if(xPos < destination) animationSide = 1;
            else animationSide = -1;
            animationDestination = destination;

            for(int i = 0; i < activeButtons; i++)
            {
                buttons[i].setPosX(((int) buttons[i].getPosX()) + xPos);
            }
            animationActive = true;
            setScrollLocked(true);
        }
    }

    @Override
    public void animation()
    {
        if(animationActive)
        {
            deltaTime = Gdx.graphics.getDeltaTime();
            if(animationSide > 0)
            {
                for(int i = 0; i < activeButtons; i++)
                {
                    buttons[i].setPosX(10000 + buttons[i].getPosX() + (deltaTime * animationSpeed * animationSide) - 10000);
                }
                // Once the first button passes the destination, the whole set is shifted back by
                // the overshoot so that the first button lands exactly on it.
                if(animationDestination <= buttons[0].getPosX())
                {
                    float destDif = animationDestination - buttons[0].getPosX();
                    for(int i = 0; i < activeButtons; i++)
                    {
                        buttons[i].setPosX((int)(buttons[i].getPosX() + destDif));
                    }
                    animationEnds();
                }
            }
            else
            {
                for(int i = 0; i < activeButtons; i++)
                {
                    buttons[i].setPosX((int) (10000 + buttons[i].getPosX() + (deltaTime * animationSpeed * animationSide)) - 10000);
                }
                // This is the same snap as on the right-moving side, mirrored for leftward
                // movement.
                if(animationDestination >= buttons[0].getPosX())
                {
                    float destDif = buttons[0].getPosX() - animationDestination;
                    for(int i = 0; i < activeButtons; i++)
                    {
                        buttons[i].setPosX((int) (buttons[i].getPosX() - destDif));
                    }
                    animationEnds();
                }
            }
        }
    }

    /**
     * The lock is recomputed here rather than cleared, so a grid that fits on screen stays locked
     * after the slide.
     */
    private void animationEnds()
    {
        deltaTime = 0;
        animationActive = false;
        foundIsScrollLocked();
    }

    public void setDownMaxDistance(int maxDistance)
    {
        downMaxDistance = maxDistance;
    }

    public int getDownMaxDistance()
    {
        return downMaxDistance;
    }

    public void foundDownMaxDistance()
    {
        foundDownMaxDistance(0);
    }

    /**
     * Returns the negated free height (screen height minus grid height, fixedPos and a quarter
     * button), plus adPlus. With height 1920, 5 rows and sizeB 376, the grid is 530*5*0.82 = 2173,
     * giving 1920 - 2173 - 94 = -347, so the limit is 347 + adPlus.
     */
    public void foundDownMaxDistance(int adPlus)
    {
        downMaxDistance = (int)(((Gdx.graphics.getHeight() - ((distance + sizeB) * rows*distanceModifier) - fixedPos - (sizeB / 4))*(-1))) + adPlus;
    }

    public void setFixedPos(int pos)
    {
        fixedPos = pos;
    }

    /**
     * Reads the last active button, so at least one button must be active. Scrolling is unlocked
     * only when the limit exceeds that button's Y.
     */
    protected void foundIsScrollLocked()
    {
        if(downMaxDistance > buttons[activeButtons-1].getPosY())
        {
            isScrollLocked = false;
        }
        else
        {
            isScrollLocked = true;
        }
    }

    @Override
    public float getStartPos()
    {
        return startPos;
    }

    public boolean isScrollLocked()
    {
        return isScrollLocked;
    }

    public void setStartPos(float pos)
    {
        startPos = pos;
    }

    /**
     * Indices at or past activeButtons return false instead of reading an empty slot.
     */
    public boolean wasPushed(int num)
    {
        if(num < activeButtons)
        {
            return buttons[num].isMBWasPushed();
        }
        else
        {
            return false;
        }
    }

    public boolean sbWasPushed(int num)
    {
        if(num < activeButtons)
        {
            return buttons[num].isSBWasPushed();
        }
        else
        {
            return false;
        }
    }

    public boolean shbWasPushed(int num)
    {
        if(num < activeButtons)
        {
            return buttons[num].isShBWasPushed();
        }
        else
        {
            return false;
        }
    }

    public void changeFavoriteState(int pos)
    {
        buttons[pos].changeFavoriteState();
    }

    public boolean getFavoriteState(int pos)
    {
        return buttons[pos].isFavorite();
    }

    /**
     * The isButtonsEnabled flag makes repeated per-frame calls do nothing until the state actually
     * flips.
     */
    private void disableAllButtons()
    {
        if(isButtonsEnabled)
        {
            for (int i = 0; i < activeButtons; i++)
            {
                buttons[i].disableButton();
            }
            isButtonsEnabled = false;
        }
    }

    private void enableAllButtons()
    {
        if(!isButtonsEnabled)
        {
            for(int i = 0; i < activeButtons; i++)
            {
                buttons[i].enableButton();
            }
            isButtonsEnabled = true;
        }
    }

    public void setGameMenuPointer(GameMenu gameMenu)
    {
        gameMenuPointer = gameMenu;
        isGameMenuPointerActive = true;
    }

    /**
     * Returns false when no GameMenu is linked, so scrolling's final check works without one.
     */
    private boolean isGameMenuPushed()
    {
        if(isGameMenuPointerActive)
        {
            return gameMenuPointer.isAnyButtonPushed();
        }
        else
        {
            return false;
        }
    }

    /**
     * Tags each button with the menu reference and its own index; getButtonFromMenu and
     * getButtonFromSound read these tags back.
     */
    public void setDefaultFrom(int menuRef)
    {
        for(int i = 0; i < activeButtons; i++)
        {
            buttons[i].setFrom(menuRef, i);
        }
    }

    public short getButtonFromMenu(int num)
    {
        return buttons[num].getFromMenu();
    }

    public short getButtonFromSound(int num)
    {
        return buttons[num].getFromSound();
    }

    public void setScrollLocked(boolean locked)
    {
        isScrollLocked = locked;
    }

    public void disabledIsMainTexture(int num)
    {
        buttons[num].disabledIsMain();
    }

    public boolean isStartScroll()
    {
        return isStartScroll;
    }

    @Override
    public boolean isAnimationActive()
    {
        return animationActive;
    }

    public void dispose()
    {
        if(activeButtons > 0)
        {
            for(int i = 0; i < activeButtons; i++)
            {
                buttons[i].dispose();
            }
        }
    }

    MemeButton getMemeButton(int num)
    {
        return buttons[num];
    }

    /**
     * Copies positions index by index, so otherMenu must hold at least activeButtons buttons.
     */
    public void stealAllPos(ButtonsMenu otherMenu)
    {
        if(buttons[0] != null)
        {
            for(int i = 0; i < activeButtons; i++)
            {
                buttons[i].setPos((int)otherMenu.getMemeButton(i).getPosX(), (int)otherMenu.getMemeButton(i).getPosY());
            }
        }
    }

    @Override
    public float getXposFirstButton()
    {
        if(buttons[0] != null) return buttons[0].getPosX();
        else return 0;
    }

    public void stopAllSounds()
    {
        if(buttons[0] != null)
        {
            for(int i = 0; i < activeButtons; i++)
            {
                buttons[i].stopSound();
            }
        }
    }
}
