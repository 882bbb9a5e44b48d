/*
 * Keeps a press count that persists in a local text file across runs and turns some counts into a
 * message.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class PushingCounter {
    static final String SAVEFILE = "pushCount.txt";
    static final String [] TEXTINFO = {"Try our other meme buttons!",
        "Tell your friends about these buttons!", "Wash your hands frequently!",
    "Vitamin C helps against viruses!", "Thank you for using our meme buttons!"};
    int pushCount;
    FileHandle save;
    String msg;

    PushingCounter(){
        if(Gdx.files.local(SAVEFILE).exists()){
            save = Gdx.files.local(SAVEFILE);
            // Throws NumberFormatException if the file holds anything but an integer.
            pushCount = Integer.parseInt(save.readString());
        }

        // True only when the file was missing above; creates it holding 0.
        if(!Gdx.files.local(SAVEFILE).exists()){
            save = Gdx.files.local(SAVEFILE);
            save.writeString("0", false);
            pushCount = 0;
        }
    }

    public String pushed(){
        pushCount++;
        save.writeString(Integer.toString(pushCount), false);
        // msg persists between calls, so other counts return the previous message, or null if none
        // was set since start; count 10 gives the total plus one of five tips at index
        // (int)(random * 5), from 0 to 4.
        if(pushCount == 1) msg = "Welcome to Soundboard!";
        if(pushCount % 5 == 0){
            msg = "You pressed this buttons " + pushCount + " times.";
            msg += "\n" + TEXTINFO[(int)(Math.random() * TEXTINFO.length)];
        }
        return msg;
    }

    public int getPushCount(){
        return pushCount;
    }

}
