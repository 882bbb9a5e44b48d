/*
 * Contract for a menu that animates from a start to a destination value, steps its animation each
 * frame and draws through a SpriteBatch.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface AnimatedMenu {
    void startAnimation(int start,int destination);
    void animation();
    void renderMenu(SpriteBatch batch);

    boolean isAnimationActive();

    float getStartPos();
    float getXposFirstButton();

}
