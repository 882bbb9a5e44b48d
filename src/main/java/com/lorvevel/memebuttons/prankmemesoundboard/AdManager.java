/*
 * Contract for showing and hiding an ad; AdmobManager implements it.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

public interface AdManager {


    void show();

    void hide();



}
