/*
 * Touch button for libGDX with four texture slots indexed by the byte constants: normal, pushed,
 * disabled and a text overlay. Each frame a render method polls touch input against the button
 * rectangle, picks the texture in stateCheck, and records a release inside the rectangle as a
 * click, which wasPushed() reports once. Constructors taking paths create and own their textures,
 * those taking Texture objects borrow them, and dispose frees only what the flags mark as owned.
 * Positions use a bottom-left origin, so touch Y is flipped by inputGetY.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Button {


    public final static byte BUTTON = 0;
    public final static byte PUSHEDBUTTON = 1;
    public final static byte DISABLEBUTTON = 2;
    public final static byte BUTTONTEXT = 3;

    /**
     * textureArePointer marks normal and pushed textures as borrowed; isDisabledTexturePointer
     * does the same for the disabled slot.
     */
    private boolean textureArePointer, isDisabledTextureAdded, isDisabledTexturePointer, isButtonTextTextureAdded;
    private float posX, posY;
    private boolean isActive;
    private boolean isPushed, wasPushed, prevIsPushed, isDisabled;

    /**
     * arX and arY are draw offsets recomputed by renderAnimatedButton; animationMin and
     * animationMax bound its pulsing scale.
     */
    float arX, arY, animationMax, animationMin;


    /**
     * Texture size times the constructor scale, truncated to short; hit tests use these values and
     * ignore the draw factor size.
     */
    private short sizeX, sizeY;

    private boolean ownTexture;

    private Texture[] buttonTextures = new Texture[4];

    private byte buttonState;


    /**
     * Draw scale, reset to 1 by defaultCreate and separate from the constructor's size argument.
     */
    float size;

    private boolean sizeMove;

    /**
     * False only after the disabled-only constructor, which makes dispose skip the owned-texture
     * branch.
     */
    private boolean loaded;

    Button(String texturePath, String pushedButtonTexturePath, float size) {
        this.buttonTextures[BUTTON] = new Texture(texturePath);
        this.buttonTextures[PUSHEDBUTTON] = new Texture(pushedButtonTexturePath);
        // Example: a 200 by 80 texture at size 0.5 gives sizeX 100 and sizeY 40.
        this.sizeX = (short) (buttonTextures[BUTTON].getWidth() * size);
        this.sizeY = (short) (buttonTextures[BUTTON].getHeight() * size);
        this.textureArePointer = false;
        // defaultCreate leaves sizeX and sizeY alone but resets the field size to 1, so the
        // constructor scale lives only in the stored dimensions.
        defaultCreate();
        this.ownTexture = true;
        loaded = true;
    }

    Button(String texturePath, String pushedButtonTexturePath) {
        this.buttonTextures[BUTTON] = new Texture(texturePath);
        this.buttonTextures[PUSHEDBUTTON] = new Texture(pushedButtonTexturePath);
        this.sizeX = (short) buttonTextures[BUTTON].getWidth();
        this.sizeY = (short) buttonTextures[BUTTON].getHeight();
        this.textureArePointer = false;
        defaultCreate();
        this.ownTexture = true;
        loaded = true;
    }

    private void defaultCreate() {
        this.posY = 0;
        this.posX = 0;
        this.isActive = true;
        this.isPushed = false;
        this.wasPushed = false;
        this.prevIsPushed = false;
        this.isDisabled = false;
        this.isDisabledTextureAdded = false;
        this.isButtonTextTextureAdded = false;
        this.buttonState = BUTTON;

        size = 1.0f;
        sizeMove = false;
        animationMin = 1;
        animationMax = 1;
        this.isDisabledTexturePointer = false;
        loaded = true;
    }

    Button(Texture button, Texture pushedButton) {
        this.buttonTextures[BUTTON] = button;
        this.buttonTextures[PUSHEDBUTTON] = pushedButton;
        this.sizeX = (short) buttonTextures[BUTTON].getWidth();
        this.sizeY = (short) buttonTextures[BUTTON].getHeight();
        this.textureArePointer = true;
        defaultCreate();
        ownTexture = false;
        loaded = true;

    }

    /**
     * ownTexture keeps its default false here, so these textures are never disposed by this
     * button.
     */
    Button(Texture button, Texture pushedButton, float size) {
        this.buttonTextures[BUTTON] = button;
        this.buttonTextures[PUSHEDBUTTON] = pushedButton;
        this.sizeX = (short) (buttonTextures[BUTTON].getWidth() * size);
        this.sizeY = (short) (buttonTextures[BUTTON].getHeight() * size);
        this.textureArePointer = true;
        defaultCreate();
        loaded = true;
    }

    /**
     * Only the disabled slot is filled. defaultCreate then clears isDisabledTextureAdded and sets
     * buttonState to BUTTON, hence the state is set again afterwards; with the flag cleared,
     * enableButton alone leaves the state at DISABLEBUTTON until the next render's stateCheck.
     */
    Button(Texture disabledButton) {
        addDisabledTexture(disabledButton);
        defaultCreate();
        this.buttonState = DISABLEBUTTON;
        isDisabled = true;
        this.sizeX = (short) buttonTextures[DISABLEBUTTON].getWidth();
        this.sizeY = (short) buttonTextures[DISABLEBUTTON].getHeight();
        loaded = false;

    }

    /**
     * Swaps the normal and pushed textures without changing sizes or ownership flags and without
     * disposing the old ones.
     */
    public void changeTexture(Texture buttonTexture, Texture pushedButtonTexture){
        this.buttonTextures[BUTTON] = buttonTexture;
        this.buttonTextures[PUSHEDBUTTON] = pushedButtonTexture;
    }

    /**
     * Draws with the state from the previous frame before stateCheck updates it, so a press shows
     * its pushed texture one frame later. Call once per frame, or the release edge can be missed.
     */
    public void renderButton(SpriteBatch batch) {
        if (this.isActive) {

            this.isPushed = isButtonPushed();
            // A slot can be null, for example the normal texture of a disabled-only button.
            if (buttonTextures[buttonState] != null)
                batch.draw(buttonTextures[buttonState], this.posX, this.posY, sizeX * size, sizeY * size);

            if (isButtonTextTextureAdded)
                batch.draw(buttonTextures[3], this.posX, this.posY, sizeX * size, sizeY * size);
            stateCheck();
            wasPushedListener();
        }
    }
    public void renderAnimatedButton(SpriteBatch batch) {
        if (this.isActive) {
            if (buttonState != DISABLEBUTTON) {
                this.isPushed = isButtonPushed();
                // Offset is a quarter of the position times (1 - size): at posX 400 and size 1.1,
                // arX is 100 - 110 = -10, shifting the growing button left.
                arX = posX / 4 - (posX * size / 4);
                arY = posY / 4 - (posY * size / 4);
                batch.draw(buttonTextures[buttonState], this.posX + arX, this.posY + arY, sizeX * size, sizeY * size);

                if (isButtonTextTextureAdded)
                    batch.draw(buttonTextures[3], this.posX + arX, this.posY + arY, sizeX * size, sizeY * size);
                stateCheck();
                wasPushedListener();
                // Size moves 0.4 per second and flips direction once it passes a bound; with the
                // default bounds of 1 it flips every frame and barely changes.
                if (sizeMove) {
                    this.size += Gdx.graphics.getDeltaTime() * 0.4f;
                    if (this.size > animationMax) sizeMove = false;
                } else {
                    this.size -= Gdx.graphics.getDeltaTime() * 0.4f;
                    if (this.size < animationMin) sizeMove = true;
                }
            } else {
                // A button in the disabled state is drawn statically at its last scale.
                renderButton(batch);
            }
        }
    }
    public boolean isButtonPushed() {

        // The hit rectangle is the unscaled, unshifted one, with inclusive edges, and disabled
        // buttons never register.
        if (!isDisabled && Gdx.input.isTouched()) {
            if ((Gdx.input.getX() >= this.posX && Gdx.input.getX() <= (this.posX) + (this.sizeX)) &&
                    (inputGetY() >= this.posY && inputGetY() <= (this.posY) + (this.sizeY))) {
                return true;
            }
        }
        return false;
    }

    public void setPos(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;

    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public short getSizeY() {
        return sizeY;
    }

    public void setSizeY(short sizeY) {
        this.sizeY = sizeY;
    }

    public short getSizeX() {
        return sizeX;
    }

    public void setSizeX(short sizeX) {
        this.sizeX = sizeX;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isPushed() {
        return isPushed;
    }

    public void setPushed(boolean pushed) {
        isPushed = pushed;
    }

    public float getAnimationMin() {
        return animationMin;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setAnimationMin(float animationMin) {
        this.animationMin = animationMin;
    }

    public float getAnimationMax() {
        return animationMax;
    }

    public void setAnimationMax(float animationMax) {
        this.animationMax = animationMax;
    }

    public static int inputGetY() {
        // Converts top-left touch Y to bottom-left: screen height 1920 and touch y 100 give 1820.
        return Gdx.graphics.getHeight() - Gdx.input.getY();
    }

    /**
     * Consumes the click: true once per release, then false until the next.
     */
    public boolean wasPushed() {
        if (wasPushed) {
            wasPushed = false;
            return true;
        }
        return false;
    }

    private void wasPushedListener() {
        // A click needs pushed last frame, not pushed now, and the last reported touch position
        // still inside the rectangle, so releasing after dragging off cancels it.
        if (prevIsPushed && !isPushed && Gdx.input.getX() >= this.posX && Gdx.input.getX() <= (this.posX) + (this.sizeX) &&
                inputGetY() >= this.posY && inputGetY() <= (this.posY) + (this.sizeY) && !isDisabled) {
            wasPushed = true;
        }

        prevIsPushed = isPushed;
    }

    private void stateCheck() {
        // While disabled the state is left as set by disableButton.
        if (!isDisabled) {
            if (!isPushed) {
                this.buttonState = BUTTON;
            } else {
                this.buttonState = PUSHEDBUTTON;
            }
        }
    }

    /**
     * Without a disabled texture the button keeps drawing whatever state it was in, since
     * stateCheck stops updating it.
     */
    public void disableButton() {
        if (isDisabledTextureAdded) {
            isDisabled = true;
            this.buttonState = DISABLEBUTTON;
        } else isDisabled = true;
    }

    public void enableButton() {
        if (isDisabledTextureAdded) {
            isDisabled = false;
            this.buttonState = BUTTON;
        } else isDisabled = false;

    }

    public void addDisabledTexture(String path) {
        buttonTextures[2] = new Texture(path);
        isDisabledTextureAdded = true;
    }

    public void addDisabledTexture(Texture path) {
        buttonTextures[2] = path;
        isDisabledTextureAdded = true;
    }

    /**
     * Only fills the slot; isDisabledTextureAdded is not set, so disableButton switches to it only
     * if the flag was set before.
     */
    public void disabledTextureIsMainTexture() {
        buttonTextures[2] = buttonTextures[BUTTON];
    }

    public void addTextTexture(String path) {
        buttonTextures[3] = new Texture(path);
        isButtonTextTextureAdded = true;
    }

    public void addTextTexture(Texture texture) {
        buttonTextures[3] = texture;
        isButtonTextTextureAdded = true;
    }

    public void clearTextTexture() {
        buttonTextures[3] = null;
        isButtonTextTextureAdded = false;
    }

    public void setMinMaxAnimation(float min, float max) {
        this.animationMax = max;
        this.animationMin = min;
    }


    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Marks the disabled texture as borrowed so dispose leaves it alone.
     */
    void setDisableButtonPointer(Texture disabledButton) {
        buttonTextures[2] = disabledButton;
        isDisabledTexturePointer = true;
        isDisabledTextureAdded = true;
    }

    public void dispose() {

        if (ownTexture & loaded) {
            if (!textureArePointer) {
                this.buttonTextures[BUTTON].dispose();
                this.buttonTextures[PUSHEDBUTTON].dispose();
            }
            // In practice this disposes slot 2 when a disabled texture was added and not marked as
            // borrowed.
            if (isDisabledTextureAdded == (!isDisabledTexturePointer)) {
                this.buttonTextures[DISABLEBUTTON].dispose();
            }
        }
        // The text overlay is disposed whatever its origin, including a Texture passed to
        // addTextTexture.
        if (isButtonTextTextureAdded) {
            if (buttonTextures[BUTTONTEXT] != null)
                this.buttonTextures[BUTTONTEXT].dispose();
        }
    }

    public Texture getTexture() {
        return this.buttonTextures[BUTTON];
    }

    public Texture getPTexture() {
        return this.buttonTextures[PUSHEDBUTTON];
    }


}
