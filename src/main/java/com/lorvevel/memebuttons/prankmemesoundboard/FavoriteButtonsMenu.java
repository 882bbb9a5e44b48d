/*
 * Keeps a packed list of favorite buttons at the front of the inherited array. After every add or
 * removal it re-lays out the grid and keeps the scroll offset where the new limit allows.
 * Favorites are saved as int pairs (menu tag, sound tag) to a local file, with -1,-1 for empty
 * slots, and the same number of pairs is read back.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class FavoriteButtonsMenu extends ButtonsMenu
{
    private DataOutputStream outputStream;
    private DataInputStream inputStream;
    private FileHandle saveFile;
    private static final String FILE_FAVORITE_BUTTONS_DATA = "FavButtons.dat";
    private int fbpX;//first button pos X
    private int fbpY;//first button pos Y
    /**
     * Row count before the latest relayout, compared in foundPosAlt to detect that a row was
     * removed.
     */
    private int prevRows;

    /**
     * Reserves one slot more than requested. If the save file is missing, it is created holding a
     * single space; loadFavoriteB then hits end of file on it and returns null.
     */
    FavoriteButtonsMenu(int buttonsCount)
    {
        super(buttonsCount + 1);
        saveFile = Gdx.files.local(FILE_FAVORITE_BUTTONS_DATA);
        if(!saveFile.exists()) saveFile.writeString(" ", false);
    }

    public void setFirstButtonMainPos(int x, int y)
    {
        fbpX = x;
        fbpY = y;
    }

    /**
     * Stores the passed object itself rather than a copy, toggles its favorite flag, and re-lays
     * out the grid with the ad size added to the scroll limit.
     */
    public void addButton(MemeButton button)
    {
        buttons[activeButtons] = button;
        buttons[activeButtons].disabledIsMain();
        buttons[activeButtons].changeFavoriteState();
        activeButtons++;
        foundPosAlt();
        foundDownMaxDistance(GameMain.getAdSize());
    }

    /**
     * Shifts every later button down one slot so filled slots stay contiguous, then clears the
     * vacated last slot.
     */
    public void eraseButton(int pos)
    {
        if(activeButtons > 0)
        {
            int i = pos;
            for(; i < activeButtons - 1; i++)
            {
                buttons[i] = buttons[i + 1];
            }
            buttons[i] = null;
            activeButtons--;
            foundPosAlt();
            foundDownMaxDistance(GameMain.getAdSize());
        }
    }

    /**
     * Matches the button by identical sound object (==) rather than by index.
     */
    public void eraseButton(MemeButton button)
    {
        if(activeButtons > 0)
        {
            boolean isFound = false;
            int i = 0;
            for (; i < activeButtons; i++)
            {
                if (buttons[i].getSound() == button.getSound())
                {
                    isFound = true;
                    break;
                }
            }
            if (isFound)
            {
                for (; i < activeButtons; i++)
                {
                    buttons[i] = buttons[i + 1];
                }
                buttons[i] = null;
                activeButtons--;
            }
            foundPosAlt();
            foundDownMaxDistance(GameMain.getAdSize());
        }
    }

    /**
     * Recounts rows and re-lays out the grid. If a row disappeared and the kept offset now exceeds
     * the new limit, the offset is reset. For example, with a limit of 300 and scrollPos -400, the
     * sum is -100, so scrollPos becomes -302, or 0 if the limit is below the ad size. Finally the
     * offset is reapplied to every row.
     */
    private void foundPosAlt()
    {
        if(activeButtons > 0)
        {
            prevRows = rows;
            super.foundButtonsInRow();
            super.foundPos();
            foundDownMaxDistance(GameMain.getAdSize());
            if ((prevRows > rows) && ((downMaxDistance + scrollPos) < 0))
            {
                if(downMaxDistance < GameMain.getAdSize())
                {
                    scrollPos = 0;
                }
                else
                {
                    scrollPos = (downMaxDistance * (-1)) - 2;
                }
                super.foundIsScrollLocked();
            }
            super.reposByY(scrollPos * (-1));
        }
    }

    @Override
    public void foundDownMaxDistance()
    {
        foundDownMaxDistance(0);
    }

    @Override
    public void foundDownMaxDistance(int adSize)
    {
        if(activeButtons > 0)
        {
            super.foundDownMaxDistance(adSize);
            if(activeButtons > 1) super.foundIsScrollLocked();
        }
    }

    public void saveFavoriteB()
    {
        try
        {
            outputStream = new DataOutputStream(saveFile.write(false));

            for (int i = 0; i < this.buttonsCount; i++)
            {
                if (buttons[i] == null)
                {
                    outputStream.writeInt(-1);
                    outputStream.writeInt(-1);
                }
                else
                {
                    outputStream.writeInt(buttons[i].getFromMenu());
                    outputStream.writeInt(buttons[i].getFromSound());
                }
            }
            outputStream.writeInt(-1);
            outputStream.writeInt(-1);
            outputStream.close();
        }
        catch (Exception e)
        {
            System.out.println("Error! Exception: " + e);
        }
        finally
        {
            StreamUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Reads exactly buttonsCount pairs, leaving the trailing pair unread. It returns null when the
     * file is missing or a read fails, and the stream is closed in either case.
     */
    public int[][] loadFavoriteB()
    {
        int[][] favButtons = new int[buttonsCount][2];
        try
        {
            if(saveFile.exists())
            {
                inputStream = new DataInputStream(saveFile.read());
                for (int i = 0; i < this.buttonsCount; i++)
                {
                    favButtons[i][0] = inputStream.readInt();
                    favButtons[i][1] = inputStream.readInt();
                }
                return favButtons;
            }
            else return null;
        }
        catch (Exception e)
        {
            System.out.println("Error! Exception: " + e);
            return null;
        }
        finally
        {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    public int getActiveButtons()
    {
        return activeButtons;
    }

    public boolean isEmpty()
    {
        if(activeButtons > 0) return false;
        else return true;
    }
}
