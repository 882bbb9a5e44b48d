/*
 * Wraps one main sound button together with optional small star and share buttons that sit on its
 * right edge at a quarter of its size. The star, share and loading textures are static and shared
 * by every instance, so the load flags set by the static setters decide whether each instance
 * creates, places, sizes, draws and toggles the small buttons. Each instance also holds a sound
 * and two short indices from setFrom, which createCloneFromThisB carries over to a copy.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorvevel.memebuttons.prankmemesoundboard.HSound.HSound;

public class MemeButton {
    private Button shButton, sButton, mButton;
    private HSound memeSound;
    private boolean isFavorite, isSupportButtonTouched;
    private short fromMenu, fromSound;

    private static Texture starButton, shareButton,
            starButtonP, shareButtonP, loadingT;
    private static boolean isLoadStarB, isLoadShareB,
            isLoadTextureOn;
    /**
     * Divisor from the main button's size to the star and share buttons' size.
     */
    private static final float sbCof = 4.0f;

    public static void setStarButtonTexture(String ntpath, String ptpath){
        starButton = new Texture(ntpath);
        starButtonP = new Texture(ptpath);
        isLoadStarB = true;
    }

    public static void setShareButtonTexture(String ntpath, String ptpath){
        shareButton = new Texture(ntpath);
        shareButtonP = new Texture(ptpath);
        isLoadShareB = true;
    }

    public static void setLoadingTexture(String ntpath){
        loadingT = new Texture(ntpath);
        isLoadTextureOn = true;
    }

    public static void disposeLT(){
        if(isLoadTextureOn)
            loadingT.dispose();
    }

    /**
     * Takes whatever setLoadingTexture last stored as the disabled texture, null before any call;
     * star and share buttons exist only if their textures were loaded before this runs.
     */
    MemeButton(String ntpath, String ptpath) {
        mButton = new Button(ntpath, ptpath);
        mButton.addDisabledTexture(loadingT);
        if(isLoadStarB)
            sButton = new Button(starButton, starButtonP);
        if(isLoadShareB)
            shButton = new Button(shareButton, shareButtonP);
        isSupportButtonTouched = false;
        isFavorite = false;
    }

    /**
     * Same as the path constructor but from ready textures, and starts marked as favorite.
     */
    MemeButton(Texture t, Texture pt){
        mButton = new Button(t, pt);
        mButton.addDisabledTexture(loadingT);
        if(isLoadStarB)
            sButton = new Button(starButton, starButtonP);
        if(isLoadShareB)
            shButton = new Button(shareButton, shareButtonP);
        isSupportButtonTouched = false;
        isFavorite = true;
    }

    public void render(SpriteBatch bt){
        mButton.renderButton(bt);
        if(isLoadShareB) shButton.renderButton(bt);
        if(isLoadStarB) {
            sButton.renderButton(bt);
            checkSBT();
        }
    }

    /**
     * The main button is disabled while the star or share button is held, and re-enabled
     * afterwards only if the star button isn't disabled, so a disableButton on the whole group
     * stays in force.
     */
    private void checkSBT(){
        isSupportButtonTouched = (sButton.isButtonPushed() || shButton.isButtonPushed());
        if(isSupportButtonTouched )
            mButton.disableButton(); else if(mButton.isDisabled() && !sButton.isDisabled())
            mButton.enableButton();
    }

    public void setPos(int posX, int posY){
        mButton.setPos(posX, posY);
        // With a 414x165 main button at (0,0) and a 103x41 star, star x = (int)(414 - 64.375) =
        // 349 and y = (int)(165 - 25.625) = 139.
        if(isLoadStarB)
            sButton.setPos((int)(mButton.getSizeX() - sButton.getSizeX() / 1.6f) + posX,
                    (int)(mButton.getSizeY() - sButton.getSizeY() / 1.6f) + posY);
        // The share button takes the same x offset, computed from the star's width, at the main
        // button's own y.
        if(isLoadShareB)
            shButton.setPos(posX + (int)(mButton.getSizeX() - sButton.getSizeX() / 1.6f), posY);
    }

    public void setSize(float f){
        mButton.setSize(f);
        if(isLoadStarB)
            sButton.setSize(f / sbCof);
        if(isLoadShareB)
            shButton.setSize(f / sbCof);
    }

    public void setSizeXY(short x, short y){
        mButton.setSizeX(x); mButton.setSizeY(y);
        if(isLoadStarB) {
            // Casts truncate, so a width of 414 gives 103.
            sButton.setSizeX((short) (x / sbCof));
            sButton.setSizeY((short) (y / sbCof));
        }
        if(isLoadShareB) {
            shButton.setSizeX((short) (x / sbCof));
            shButton.setSizeY((short) (y / sbCof));
        }
    }

    public boolean isMBWasPushed(){return mButton.wasPushed();}

    /**
     * Reports false when no star button was created.
     */
    public boolean isSBWasPushed(){return (isLoadStarB) ? sButton.wasPushed() : false;}

    public boolean isShBWasPushed(){return (isLoadShareB) ? shButton.wasPushed() : false;}

    public void disableButton() {
        mButton.disableButton();
        if(isLoadStarB)
            sButton.disableButton();
        if(isLoadShareB)
            shButton.disableButton();
    }

    public void enableButton() {
        mButton.enableButton();
        if(isLoadStarB)
            sButton.enableButton();
        if(isLoadShareB)
            shButton.enableButton();
    }

    public void disabledIsMain(){mButton.disabledTextureIsMainTexture();}

    public boolean isAnyPushed(){
        if(!isLoadStarB) return mButton.isButtonPushed();
        return (mButton.isButtonPushed()
                || sButton.isButtonPushed()
                || shButton.isButtonPushed());
    }

    public float getPosY(){ return mButton.getPosY();}

    public float getPosX(){return mButton.getPosX();}

    /**
     * Same offsets as setPos but kept as floats, without int truncation.
     */
    public void setPosX(float x){
        mButton.setPosX(x);
        if(isLoadStarB)
            sButton.setPosX(mButton.getSizeX() + x - sButton.getSizeX() / 1.6f);
        if(isLoadShareB)
            shButton.setPosX(x + mButton.getSizeX() - sButton.getSizeX() / 1.6f);
    }

    public void setPosY(float y){
        mButton.setPosY(y);
        if(isLoadStarB)
            sButton.setPosY(mButton.getSizeY() + y - sButton.getSizeY() / 1.6f);
        if(isLoadShareB)
            shButton.setPosY(y);
    }

    public int getSizeY(){return mButton.getSizeY();}

    /**
     * Only the main button is released; the shared small-button and loading textures are freed by
     * disposeStatic, which also clears each load flag so later instances skip those buttons.
     */
    public void dispose(){
        mButton.dispose();
    }

    public static void disposeStatic(){
        if(isLoadTextureOn){
            loadingT.dispose();
            isLoadTextureOn = false;
        }
        if(isLoadStarB){
            starButton.dispose();
            starButtonP.dispose();
            isLoadStarB = false;
        }
        if(isLoadShareB){
            shareButton.dispose();
            shareButtonP.dispose();
            isLoadShareB = false;
        }
    }

    /**
     * Toggles the flag and swaps the order of the two star textures passed to changeTexture,
     * pressed texture first when the button becomes a favorite.
     */
    public void changeFavoriteState(){
        if(!isFavorite) {
            sButton.changeTexture(starButtonP, starButton);
            isFavorite = true;
        } else{
            sButton.changeTexture(starButton, starButtonP);
            isFavorite = false;
        }
    }

    public boolean isFavorite(){
        return isFavorite;
    }

    MemeButton createCloneFromThisB(){
        // The texture constructor marks the copy favorite and changeFavoriteState then flips it,
        // so the copy ends non-favorite; size is set before position because setPos derives the
        // small buttons' offsets from the sizes.
        MemeButton mb = new MemeButton(mButton.getTexture(), mButton.getPTexture());
        mb.setSound(memeSound);
        mb.setSizeXY(mButton.getSizeX(), mButton.getSizeY());
        mb.setPos((int)mButton.getPosX(), (int)mButton.getPosY());
        mb.setFrom(fromMenu, fromSound);
        mb.changeFavoriteState();
        return mb;
    }

    void setFrom(int fm, int fs){
        // Casts keep only the low 16 bits, so values outside the short range wrap.
        fromMenu = (short)fm;
        fromSound = (short)fs;
    }

    short getFromMenu(){return fromMenu;}

    short getFromSound(){return fromSound;}

    void setSound(HSound sound){
        memeSound = sound;
    }

    HSound getSound(){
        return memeSound;
    }

    public Button getButton() {
        return mButton;
    }

    public void stopSound(){
        if(memeSound != null)
            memeSound.stop();
    }
}
