/*
 * Builds, draws and persists a libGDX settings screen. It has a title image, two arrow buttons
 * that cycle a startup-menu index shown on a middle display button, and two toggle buttons for
 * sound repetition and dark background. Layout is derived from the first button of the supplied
 * GameMenu and is recomputed after each horizontal slide, which startAnimation begins and
 * per-frame animation calls advance. Button presses are handled in renderMenu only while no slide
 * is running. Options go to a local binary file, and loadOptions pushes them back into GameMain's
 * static state.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class SettingsMenu implements AnimatedMenu
{
    private static final int BUTTONS_COUNT = 5;
    /**
     * Width-to-height ratio of the title image and the two option buttons; a height of 80 gives a
     * width of 440.
     */
    private static final float TEXT_SIDES_MOD = 5.5f;

    /**
     * Direction of the current slide, +1 moving right and -1 moving left.
     */
    float animationSide;
    float animationDestination;
    float animationSpeed;
    float deltaTime;

    boolean isRepeatingEnable = true; //true by default
    /**
     * Index of the chosen startup menu, kept in 0..3 by setNextSM and setPrevSM.
     */
    int startupMenu;

    private Button buttons[];
    private Texture text1;
    private Texture pointerL;
    private Texture pointerR;
    private Texture optionEnabledT;
    private float text1PosX;
    private float text1PosY;
    private float startPos;
    private float interval;
    private float text1SizeY;
    private float text1SizeX;

    boolean animationActive;

    GameMenu gameM;

    private DataInputStream inputStream;
    private DataOutputStream outputStream;
    private FileHandle optionsFile;

    private static final String FILE_SETTINGS = "settings.dat";



    SettingsMenu(GameMenu gameM,TimerMenu timerMenu)
    {
        this.gameM=gameM;

        //Textures;
        text1 = new Texture("settings_txt1.png");
        pointerL = new Texture("pointerL.png");
        pointerR = new Texture("pointerR.png");
        optionEnabledT = new Texture("optionEnabled.png");

        //Buttons;
        buttons = new Button[BUTTONS_COUNT];

        // Every size follows the height of GameMenu's first button; with height 80 the title is
        // 440 wide and the gap is 20.
        text1SizeY=gameM.menuButtons[0].getSizeY();
        text1SizeX=text1SizeY* TEXT_SIDES_MOD;
        interval=text1SizeY/4;

        // Buttons 0 and 1 take their textures from timerMenu and differ only in the arrow overlay.
        buttons[0]= new Button(timerMenu.getBTexture(0),timerMenu.getBTexture(1));
        buttons[0].addTextTexture(pointerL);
        buttons[1]= new Button(timerMenu.getBTexture(0),timerMenu.getBTexture(1));
        buttons[1].addTextTexture(pointerR);

        // Button 2 reuses GameMenu's button textures and only displays the chosen menu's text.
        buttons[2]= new Button(gameM.menuButtons[0].getTexture(),gameM.menuButtons[0].getPTexture());
        buttons[3]= new Button("option1.png","option1psh.png");
        buttons[4]= new Button("option2.png","option2psh.png"); //Dark Background(buttons)


        //Buttons settings;
        for(int i=0;i<BUTTONS_COUNT;i++) {buttons[i].setSizeY((short)text1SizeY); buttons[i].disabledTextureIsMainTexture();}
        buttons[0].setSizeX((short)text1SizeY);
        buttons[1].setSizeX((short)text1SizeY);
        // The arrow row spans interval + h + interval + 2.5h + interval + h = 5.25h, which fits
        // inside the 5.5h title width.
        buttons[2].setSizeX((short)(text1SizeY* 2.5f));

        for(int i=3;i<BUTTONS_COUNT;i++) buttons[i].setSizeX((short) text1SizeX);

        buttons[2].disableButton(); //start up option button only shows the chosen menu
        animationActive=false;

        // foundDefaultPos reads the button sizes, so it must run after they are set; startPos
        // keeps the centered x before any slide offset.
        foundDefaultPos();
        startPos=text1PosX;
        // Slide speed is 1.1 screen widths per second.
        animationSpeed=Gdx.graphics.getWidth()*1.1f;
        optionsFile =Gdx.files.local(FILE_SETTINGS);
        initialiseMultipleSoundB();
        initialiseDarkBgB();
    }

    private void foundDefaultPos()
    {
        // Title is centered and sits below GameMenu's last button; each row below it is one gap
        // plus one button height lower than the previous row.
        text1PosX=(Gdx.graphics.getWidth()-text1SizeX)/2;
        text1PosY=gameM.getLastButtonYpos()-(text1SizeY/4+gameM.getInterval());

        buttons[0].setPos((int)(text1PosX+interval),(int)(text1PosY-(interval+ buttons[0].getSizeY())));
        buttons[2].setPos((int)(buttons[0].getPosX()+ buttons[0].getSizeX()+interval),(int) buttons[0].getPosY());
        buttons[1].setPos((int)(buttons[2].getPosX()+ buttons[2].getSizeX()+interval),(int) buttons[0].getPosY());
        buttons[3].setPos((int)text1PosX,(int)(buttons[0].getPosY()-(interval+ buttons[0].getSizeY())));
        buttons[4].setPos((int)text1PosX,(int)(buttons[3].getPosY()-(interval+ buttons[3].getSizeY())));

    }

    @Override
    public void renderMenu(SpriteBatch batch)
    {
        batch.draw(text1, text1PosX, text1PosY, text1SizeX, text1SizeY);

        for(int i=0;i<BUTTONS_COUNT;i++) buttons[i].renderButton(batch);

        // Presses are ignored during a slide so settings can't change while the buttons move.
        if(!animationActive)
        {
            if(buttons[3].wasPushed()) changeMSstate();
            if(buttons[0].wasPushed()) setPrevSM();
            if(buttons[1].wasPushed()) setNextSM();

            if(buttons[4].wasPushed())
            {
                // The overlay is refreshed from GameMain's value, so it must follow the toggle.
                GameMain.setDarkBackground(!GameMain.isDarkBackground());
                initialiseDarkBgB();
            }
        }
    }


    @Override
    public void startAnimation(int start, int destination)
    {
        // Equal start and destination counts as a leftward slide.
        if(start<destination) animationSide=1;
        else animationSide=-1;

        animationDestination=destination;

        for(int i=0;i<buttons.length;i++)
        {
            // start is added as an offset to the current positions, while destination is compared
            // later against the title's absolute x.
            buttons[i].setPosX(buttons[i].getPosX()+start);

        }
        text1PosX+=start;
        animationActive=true;
    }

    @Override
    public void animation()
    {
        if(animationActive)
        {
            deltaTime=Gdx.graphics.getDeltaTime();

            if(animationSide>0)
            {
                for(int i=0;i<buttons.length;i++) buttons[i].setPosX(buttons[i].getPosX()+(deltaTime*animationSpeed*animationSide));
                text1PosX+=deltaTime*animationSpeed*animationSide;

                // Overshoot is pulled back, e.g. with destination 100 and title at 112,
                // newDestination is -12 and everything shifts left by 12.
                if(animationDestination<=text1PosX)
                {
                    float newDestination=animationDestination-text1PosX;
                    for(int i=0;i<buttons.length;i++) buttons[i].setPosX(buttons[i].getPosX()+newDestination);
                    text1PosX+=newDestination;

                    animationEnds();
                    // After the slide stops, all positions are re-derived from the default layout.
                    foundDefaultPos();
                }
            }


            else
                {
                for(int i=0;i<buttons.length;i++) buttons[i].setPosX(buttons[i].getPosX()+(deltaTime*animationSpeed*animationSide));
                text1PosX+=deltaTime*animationSpeed*animationSide;

                // Leftward slides stop once the title reaches or passes the destination.
                if(animationDestination>=text1PosX)
                {
                    float newDestination=animationDestination-text1PosX;
                    for(int i=0;i<buttons.length;i++) buttons[i].setPosX(buttons[i].getPosX()-newDestination);
                    text1PosX-=newDestination;

                    animationEnds();
                    foundDefaultPos();
                 }
            }

        }
    }


    private void animationEnds()
    {
        deltaTime=0;
        animationActive=false;
    }

    @Override
    public boolean isAnimationActive() { return animationActive; }


    @Override
    public float getXposFirstButton() { return text1PosX; }

    @Override
    public float getStartPos() { return startPos; }

    public int getStartupMenu() { return startupMenu; }

    private void initialiseMultipleSoundB()
    {
        // The check overlay shows when repetition is on, and the value is mirrored into GameMain
        // each call.
        if(isRepeatingEnable) buttons[3].addTextTexture(optionEnabledT);
        else buttons[3].clearTextTexture();

        GameMain.setIsRepeatingEnable(isRepeatingEnable);
    }

    private void initialiseDarkBgB()
    {
        if(GameMain.isDarkBackground()) buttons[4].addTextTexture(optionEnabledT);
        else buttons[4].clearTextTexture();
    }

    private void setNextSM()
    {
        startupMenu++;

        // Wraps around, so next from 3 gives 0 and previous from 0 gives 3.
        if(startupMenu>3) startupMenu=0;
        buttons[2].addTextTexture(gameM.getTextTexture(startupMenu));
    }

    private void setPrevSM()
    {
        startupMenu--;

        if(startupMenu<0) startupMenu=3;
        buttons[2].addTextTexture(gameM.getTextTexture(startupMenu));
    }

    private void changeMSstate()
    {
        isRepeatingEnable=!isRepeatingEnable;

        initialiseMultipleSoundB();
    }

    public boolean isRepeatingEnable() { return isRepeatingEnable; }

    //---------------------------------------------------------------------------------
    //----------------------------------DATA-----------------------------------------
    //-----------------------------------------------------------------------------

    public void saveOptions()
    {
        // Passing false to write replaces any existing file.
        outputStream= new DataOutputStream(optionsFile.write(false));

        try
        {
            // Record layout: boolean repeat flag, int startup menu, int dark flag (1 or 0), then
            // -1 as terminator; errors are printed and the stream is closed in finally.
            outputStream.writeBoolean(isRepeatingEnable);
            outputStream.writeInt(startupMenu);

            if (GameMain.isDarkBackground()) outputStream.writeInt(1);
            else outputStream.writeInt(0);

            outputStream.writeInt(-1);
        }
        catch (Exception e) {System.err.println("Option save failed. Exception: "+e);}
        finally {StreamUtils.closeQuietly(outputStream);}
    }

    public void loadOptions()
    {
        try
        {
            if(optionsFile.exists())
            {
                inputStream = new DataInputStream(optionsFile.read());
                int what;
                // Pass 0 reads the boolean, pass 1 the startup menu and pass 2 the dark flag;
                // reading -1 ends early and keeps the remaining current values. If no file exists,
                // nothing is read.
                for (int i = 0; i < 3; i++)
                {
                    if(i==0) isRepeatingEnable = inputStream.readBoolean();
                    else
                    {
                        what = inputStream.readInt();
                        if (what == -1) break;

                        if(i==1) startupMenu = what;

                        if(i==2)
                        if(what==1) GameMain.setDarkBackground(true);
                        else GameMain.setDarkBackground(false);
                        // This refresh sits outside the if(i==2), so it runs after every int read,
                        // not only the dark flag.
                        initialiseDarkBgB();
                    }
                }
            }
        }
        catch (Exception e) { System.err.println("Option loading failed. Exception: "+e);}
        finally { StreamUtils.closeQuietly(inputStream);}

        // Runs whether loading succeeded, failed or found no file, so both displays match the
        // current values.
        buttons[2].addTextTexture(gameM.getTextTexture(startupMenu));
        initialiseMultipleSoundB();
    }

    public void dispose()
    {
        // Buttons 3 and 4 loaded their own textures from files; buttons 0 to 2 were built from
        // timerMenu and gameM textures and are not disposed here.
        text1.dispose();
        pointerL.dispose();
        pointerR.dispose();
        optionEnabledT.dispose();
        buttons[3].dispose();
        buttons[4].dispose();
    }
}
