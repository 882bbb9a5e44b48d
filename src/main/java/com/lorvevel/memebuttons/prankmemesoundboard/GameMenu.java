/*
 * Builds six menu buttons, each drawn from the same background image with its own pressed image
 * and a text texture from t0.png to t5.png, then sizes them from the screen width and lays them
 * out in a grid from near the top of the screen downward. The constructor must set the sizes
 * before foundPosInterval computes yPos, and foundPosInterval must run before foundPos, which
 * reads yPos and the first button's size. Touch queries, drawing, enabling and disposal are passed
 * on to every button in the array.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

class GameMenu {
    private static final int BUTTONS_COUNT = 6;

    Button[] menuButtons;
    Texture[] textTextures;
    final int  TIMER_BUTTON;
    int rows, columns, yPos;
    float interval, sizeModifier = 0.83f;

    GameMenu(int statusBarHeight, int rows, int col){
        this.rows = rows;
        this.columns = col;

        menuButtons = new Button[BUTTONS_COUNT];
        textTextures = new Texture[BUTTONS_COUNT];

        menuButtons[0] = new Button("MenuButton.png", "MenuButtonPG.png");
        menuButtons[1] = new Button("MenuButton.png", "MenuButtonPY.png");
        menuButtons[2] = new Button("MenuButton.png", "MenuButtonPB.png");
        menuButtons[3] = new Button("MenuButton.png", "MenuButtonPX.png");
        menuButtons[4] = new Button("MenuButton.png", "MenuButtonPX.png");
        menuButtons[5] = new Button("MenuButton.png", "MenuButtonPX.png");

        for(int i = 0; i < menuButtons.length; i++ ) {
            textTextures[i] = new Texture("t" + i + ".png");
            menuButtons[i].addTextTexture(textTextures[i]);
            menuButtons[i].disabledTextureIsMainTexture();
        }

            // Solves width = sizeX * (columns*3*0.83 + columns + 0.83); e.g. a width of 1080 with
            // 2 columns gives 1080 / 7.81, truncated to 138, so each button is 414 wide and 165
            // tall.
            int sizeX = (int)(Gdx.graphics.getWidth() / (columns * 3 * sizeModifier + columns + sizeModifier));

            for(int i = 0; i < menuButtons.length; i++){
                menuButtons[i].setSizeY((short)(sizeX * 1.2f));
                menuButtons[i].setSizeX((short)(sizeX * 3));
            }

            System.out.println("Size X: " + menuButtons[0].getSizeX() +
                    " Size Y: " + menuButtons[0].getSizeY());

        TIMER_BUTTON = menuButtons.length - 1;

        foundPosInterval(statusBarHeight);
        foundPos();
    }

    private void foundPos(){
        interval = (menuButtons[0].getSizeX()/3f);
        // Centres the row: in the 1080 example the column step is 138 * 3.32 = 458.16 and the row
        // spans 458.16 + 414 = 872.16, so menuXD = (int)(103.92) + 1 = 104.
        int menuXD = (int)((Gdx.graphics.getWidth() -
                (interval * (columns - 1) * (sizeModifier * 4) +
                        menuButtons[0].getSizeX())) / 2) + 1;
        // Vertical gap between rows is a fifth of a button height, 33 in the example.
        int buttonSpace = ((menuButtons[0].getSizeY() / 5));

        for(int k = 0; k < rows; k++){
            for(int i = 0; i < columns; i++){
                int buttonX = (int)((menuXD + interval * i * (sizeModifier * 4)));
                // Rows go down from yPos, and even row 0 sits 0.2 of a row step below it.
                int buttonY = (int)(yPos - (k + 0.2f) *
                        (menuButtons[0].getSizeY() + buttonSpace));
                // rows * columns must not exceed six or this index runs past the array; buttons
                // beyond rows * columns keep their unset position.
                menuButtons[columns * k + i].setPos(buttonX, buttonY);
            }

        }

                    System.out.println("LastX = "
                + menuButtons[menuButtons.length - 1].getPosX());
                    System.out.println("menuXD = "
            + menuXD);
                    System.out.println("LastX + X size B = "
            + (menuButtons[menuButtons.length - 1].getPosX()
            + menuButtons[0].getSizeX()));
    }

    public boolean wasPushed(int ID){
        // Only the upper bound is checked, so ID must not be negative.
        if(ID < menuButtons.length)
            return menuButtons[ID].wasPushed();
        System.err.println("Menu button #" + ID + " is not found!");
        return false;
    }

    public boolean isAnyButtonPushed(){
        for(Button i: menuButtons)
            if (i.isButtonPushed()) return true;
        return false;
    }

    public void foundPosInterval(int statusBarHeight){
        // Top of the screen, less one button height and the status bar height.
        yPos = Gdx.graphics.getHeight() - (menuButtons[0].getSizeY() + statusBarHeight);
    }

    public void render(SpriteBatch batch){
        for(Button i: menuButtons) i.renderButton(batch);
    }

    /**
     * Gives -1 instead of a position for an index outside the array.
     */
    public float getButtonYpos(int b){
        return ((b >= 0 && b < menuButtons.length) ?
                menuButtons[b].getPosY() : -1);
    }

    public float getLastButtonYpos(){
        return menuButtons[menuButtons.length - 1].getPosY();
    }

    public void dispose(){
        for(int i = 0; i < menuButtons.length; i++)
            menuButtons[i].dispose();
    }

    public void disableAllB(){
        for(int i = 0; i < menuButtons.length; i++)
            menuButtons[i].disableButton();
    }

    public void enableAllB(){
        for(int i = 0; i < menuButtons.length; i++)
            menuButtons[i].enableButton();
    }

    public float getInterval() {
        return interval;
    }

    /**
     * Gives null for an index outside the six text textures.
     */
    public Texture getTextTexture(int k){
        return ((k < BUTTONS_COUNT && k >= 0 ) ? textTextures[k] : null);
    }
}
