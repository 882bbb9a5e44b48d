/*
 * Builds a 3-by-4 keypad with a wide start/stop button below it, lets the user type up to five
 * digits, and draws the typed digits centered above the keypad followed by the sec texture.
 * listener reads each key and edits timerNumbers through addNumber, eraseOneNumber and
 * eraseAllNumbers, which then call reposNumbers or foundSecTextPos so the drawn positions follow
 * numbersInside. Digits fill timerNumbers from index 0, empty slots hold -1, and numbersInside
 * counts the filled slots. startAnimation shifts every position by an offset, then animation,
 * called each frame, slides everything toward the destination and snaps it there. Key presses are
 * ignored while the animation runs or the timer is started.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TimerMenu implements AnimatedMenu {
    /**
     * Variable that hold width and height proportion. Also, need to keep in mind that screen width is 1 and height is ±2
     */
    private float buttonSizeCof = (float)Gdx.graphics.getHeight() / Gdx.graphics.getWidth() / 2;

    private boolean isTimerStarted = false;
    private final Button [] buttons = new Button[12];
    private Texture [] numTextures= new Texture [12];
    /**
     * Typed digits in entry order, where -1 marks an empty slot; addNumber fills at most indices 0
     * to 4, so index 5 stays -1 and ends the scans in addNumber and eraseOneNumber.
     */
    private int [] timerNumbers= new int[6];
    /**
     * Left x of each drawn digit, set by reposNumbers and moved along with the buttons during
     * animation.
     */
    private float[]  numPosX= new float[6];
    private float secPosX =0;
    private int numbersInside=0; //counts how much numbers in array
    private float buttonDistanceCoefficient = 0.1f;
    private float buttonYposCorrection = Gdx.graphics.getWidth()*0.48f; //minus pixels to push it in default timer menu position
    /**
     * Three buttons plus a tenth of a button of gap share the middle three fifths of the width.
     * Example: width 1080 and buttonSizeCof 1 give 648 / 3.1 ≈ 209 pixels.
     */
    private float buttonWidth =((Gdx.graphics.getWidth()-2*Gdx.graphics.getWidth()/5f)/(3+buttonDistanceCoefficient))*buttonSizeCof;
    private float buttonHeight=buttonWidth;
    /**
     * Half of what is left of one fifth of the screen after one button. Example: (216 - 209) / 2 ≈
     * 3.5 pixels.
     */
    private float buttonPadding=(Gdx.graphics.getWidth()/5f-buttonWidth)/2;

    private Texture secT = new Texture("timerTextures/sec.png");
    private Texture startT = new Texture("timerTextures/startTimer.png");
    private Texture stopT = new Texture("timerTextures/stopTimer.png");
    private Texture buttonT=new Texture("timerTextures/npb.png");
    private Texture buttonPT=new Texture("timerTextures/npbP.png");
    private Texture timerT=new Texture("timerTextures/startButton.png");
    private Texture timerPT=new Texture("timerTextures/startButtonP.png");

    private String numberString;




    private Button timerButton= new Button(timerT,timerPT); //button to turn on timer, also hold text texture
    private int numPosY; //position of the numbers and s, always the same
    private boolean animationActive; //while animation active we do not press buttons
    private int animationDestination; //the destination and side of animation from the start of animation begin
    private int animationSpeed;
    private int animationSide; //-1 if we go to the left and 1 if we go right
    private float deltaTime; //how much time passes
    private float startPos; //the position of the first button



    public TimerMenu ()
    {

        //build the buttons
        for (int i=0;i<numTextures.length;i++)
        {
            // Textures 0 to 9 are the digit images, so a digit's value is also its index here; 10
            // and 11 are used for the back and erase keys below.
            this.numTextures[i]=new Texture("timerTextures/"+i+".png");
        }
        for(int i=0;i<timerNumbers.length;i++)
        {
            // -1 marks an empty digit slot.
            timerNumbers[i]=-1;
        }

        for (int i=0;i< buttons.length;i++)
        {
            buttons[i]= new Button(buttonT,buttonPT,this.buttonWidth);
            // The first nine keys show 1 to 9, so key i enters digit i + 1, which listener relies
            // on.
            if (i<9)
            {
                buttons[i].addTextTexture(numTextures[i+1]); //0->1, 1->2, 2->3,...,8->9
            }
            else
            {
                switch(i)
                {
                    case 9: //9 is erase
                        buttons[i].addTextTexture(numTextures[11]);
                        break;
                    case 10: //10 is 0
                        buttons[i].addTextTexture(numTextures[0]);
                        break;
                    case 11: //11 is back
                        buttons[i].addTextTexture(numTextures[10]);
                        break;
                    default:
                        break;
                }
            }
        }

        // Positions must be set before numPosY and startPos are read from buttons[0] below.
        foundDefaultPos();
        timerButton.addTextTexture(startT);

        // The digits are drawn one button height above the top row's y.
        numPosY=(int) buttons[0].getPosY()+buttons[0].getSizeY(); //the same position for all the numbers
        // Slide speed in pixels per second; animation multiplies it by the frame time.
        animationSpeed=(int) (Gdx.graphics.getWidth()*1.1);
        animationSide=0;
        deltaTime=0;
        // Remembers where the first button sits in its resting layout, returned by getStartPos.
        startPos=getXposFirstButton();


    }

    public void foundDefaultPos()
    {

        for (int i=0;i< buttons.length;i++)
        {
            // Keys fill the grid row by row, so rows are 1-2-3, 4-5-6, 7-8-9, then erase, 0, back.
            int row=i/3; //which row of the buttons
            int column=i%3; //take number o the left
            float posX=(((column+column*buttonDistanceCoefficient+1)*this.buttonWidth+this.buttonPadding- buttonPadding*2) +(Gdx.graphics.getWidth()*(1-buttonSizeCof)*0.5f +(buttonWidth+this.buttonPadding*(buttonDistanceCoefficient*3+2))*(1-buttonSizeCof)*0.5f));
            // y counts down from the top of the screen one button height plus a tenth of a gap per
            // row, then moves down by buttonYposCorrection.
            float posY=(Gdx.graphics.getHeight()-(row+row*buttonDistanceCoefficient+1)*this.buttonHeight+this.buttonPadding-buttonYposCorrection);

            buttons[i].setPos((int)posX,(int)posY);
            buttons[i].setSizeX((short)buttonWidth);
            buttons[i].setSizeY((short)buttonHeight);


        }
        // As wide as three keys plus the two gaps between them, so it spans the whole grid.
        timerButton.setSizeX((short)(buttonWidth*(3+buttonDistanceCoefficient*2)));
        timerButton.setSizeY((short)buttonHeight);
        // Left-aligned with the first key and placed about 1.3 button heights below the last row.
        timerButton.setPos((int)buttons[0].getPosX(),(int)(buttons[buttons.length-1].getPosY()-(buttonHeight*(buttonDistanceCoefficient+1.2))));

    }


    @Override
    public void renderMenu(SpriteBatch spriteBatch )
    {

        for (int i=0;i< buttons.length;i++){
            buttons[i].renderButton(spriteBatch);
         }
        timerButton.renderButton(spriteBatch);

        // The sec texture is drawn only once at least one digit has been typed.
        if (numbersInside>0) //numbers
        {


            for (int i=0;i<numbersInside;i++){
                // The digit value is used directly as the texture index.
                spriteBatch.draw(numTextures[timerNumbers[i]],numPosX[i],numPosY,buttonWidth,buttonHeight);
            }

            spriteBatch.draw(secT,secPosX,numPosY,buttonWidth,buttonHeight);


        }

    } //render whole menu



    public void listener () {

        for (int i=0;i< buttons.length;i++){

              // Keys do nothing while the timer runs or the menu is sliding.
              if (buttons[i].wasPushed() && !isTimerStarted && !animationActive)

        {
            if (i<9) //buttons 0-8 add the digits 1-9
            {
                addNumber(i+1);

            }
            if (i==9)  //nine button is restart (erase all numbers)
            {
                eraseAllNumbers();
            }
            // timerNumbers[0] is -1 when empty and 1 to 9 otherwise, since zero can never be
            // first, so this lets 0 in only after some digit.
            if (i==10 && timerNumbers[0]>0) //ten button is zero, zero is not allowed as the first digit
            {
                addNumber(0);
            }

            if (i==11)// eleven button is clear last number
            {
                eraseOneNumber();
            }

        }
        }
    } //listen for the hud


    public boolean isTimerButtonPushed() //check if the timer button was pushed
    {

        // A press toggles the state and reports true, so the caller can start or stop the timer in
        // the same frame.
        if (timerButton.wasPushed()) //because was pushed change state
        {
            changeTimerState();
            return true;
        }
        else
        {
            return false;
        }

    }

    private void addNumber (int num){
        // Takes the first empty slot whose next slot is also empty, and stops at index 4. Example:
        // [3,-1,-1,...] with 7 gives [3,7,-1,...]; with five digits stored no slot matches, so the
        // digit is dropped while reposNumbers still runs.
        for (int i = 0; i < timerNumbers.length - 1; i++) {
            if (timerNumbers[i] == -1 && timerNumbers[i + 1] == -1) {

                timerNumbers[i] = num;
                numbersInside++;
                break;
            }
        }

        reposNumbers();

    }

    private void eraseOneNumber ()
    {
        // Finds the last filled slot i as the first index whose next slot is -1. Example:
        // [1,2,-1,...] gives i = 1, numbersInside goes from 2 to 1 and the 2 is cleared; with no
        // digits i = 0 is already -1 and nothing changes.
        int placeToInsertNothing=0;
        for (int i=0;i<timerNumbers.length-1;i++){
            if (timerNumbers[i+1]==-1){
                placeToInsertNothing=i;
                if (numbersInside>0){ //do not erase if we do not have nums
                    numbersInside--;
                    reposNumbers();
                }
                break;
            }
        }

        // The guard leaves an empty first slot untouched when nothing was typed.
        if (timerNumbers[placeToInsertNothing]>=0  ){
            timerNumbers[placeToInsertNothing]=-1;
        }
    }


    void eraseAllNumbers ()
    {
        for (int i=0;i<timerNumbers.length-1;i++)
        {
            timerNumbers[i]=-1;
        }
        numbersInside=0;

        // With numbersInside at 0 this leaves secPosX as it was; renderMenu draws nothing then.
        foundSecTextPos();
    }


    int convertToInt ()
    {
        int theNum=0;
        int exp=1;
            if (numbersInside>0)
            {
                // Reads digits from last to first, each worth ten times the previous. Example:
                // [1,2,5] gives 5 + 20 + 100 = 125; with no digits the result is 0.
                for (int i=numbersInside-1;i>=0;i--)
                {
                    theNum+=timerNumbers[i]*exp;
                    exp*=10;
                }

            }

        return theNum;
    }

    void setTimeLeft (int timerLeft)
    {
        // Zero or a negative value clears the display instead of drawing digits.
        if (timerLeft>0){
            this.numberString = String.valueOf(timerLeft);
            // Splits the number into one slot per decimal digit. Example: 90 gives numbersInside
            // 2, timerNumbers[0] = 9 and timerNumbers[1] = 0.
            numbersInside=this.numberString.length();

            int i = 0;
            while(i < numbersInside)
            {
                timerNumbers[i] = Integer.parseInt(String.valueOf(numberString.charAt(i)));
                i++;

            }


            for (int j=i+1;j<timerNumbers.length;j++) //erase the rest of the numbers
            {
                timerNumbers[j]=-1;
            }
            reposNumbers();
        }
        else {
            eraseAllNumbers();
        }


    }


    private void reposNumbers () //position the numbers in the timer menu
    {
        if (numbersInside>0)
        {
            for (int i=0;i<numbersInside;i++)
            {

                // Digits sit a third of a button apart, centered on the middle key of the top row.
                // Example with buttonWidth 90 and three digits: offsets from that center are -75,
                // -45 and -15.
                numPosX[i] = (int) (buttons[1].getPosX() + buttons[1].getSizeX()/2f  - (buttonWidth / 6 ) * numbersInside + (buttonWidth / 3) * (i) - buttonWidth / 3); //place the numbers in the center
            }
            // The sec texture follows the last digit at buttonWidth / 1.4 to its right.
            foundSecTextPos();
        }

    }


    public void changeTimerState() //on and off the timer
    {
        // Starting shows the stop label; stopping restores the start label and clears the typed
        // digits.
        if (!this.isTimerStarted) {
            timerButton.addTextTexture(stopT);
            isTimerStarted=true;

        } else {
            timerButton.addTextTexture(startT);
            isTimerStarted=false;
            eraseAllNumbers();
        }
    }

        public boolean isTimerStarted () //check if the timer is turned on (wait to time to expire and set off sounds)
        {
        return (this.isTimerStarted);
        }



    /**
     * Start animation of the timer menu
     * @param from offset added to the current positions before the animation starts
     * @param to x position the first button should reach
     */
    @Override
    public void startAnimation (int from,int to)
    {
        //define side
            if (from < to
            ) {
                // 1 moves right and -1 moves left; animation multiplies the per-frame step by this
                // sign.
                this.animationSide = 1;
            } else {
                this.animationSide = -1;
            }

            // Compared each frame against the first button's x.
            this.animationDestination = to;
        for (int i=0;i<this.buttons.length;i++)
        {

                  // Every drawn item, digits and the sec label included, moves by the same offset
                  // so the layout stays intact.
                  this.buttons[i].setPosX((int) buttons[i].getPosX()+from);

        }
        timerButton.setPosX((int) timerButton.getPosX()+from);
        for (int i=0;i<this.numPosX.length;i++)
        {
                this.numPosX[i]=numPosX[i]+from;

        }
        this.secPosX=secPosX+from;
        // From now on listener ignores keys until animationEnds runs.
        animationActive=true;


    }

    @Override
    public void animation() {
        if (this.animationActive){ //if we move
         // Frame time in seconds, so each step is speed times elapsed time.
         deltaTime = Gdx.graphics.getDeltaTime();
            if (animationSide > 0) { //if we move right
                for (int i = 0; i < this.buttons.length; i++) {
                    buttons[i].setPosX(10000 + this.buttons[i].getPosX() + deltaTime * this.animationSpeed * this.animationSide - 10000);

                }
                timerButton.setPosX(10000 + timerButton.getPosX() + deltaTime * this.animationSpeed * this.animationSide - 10000);
                for (int i = 0; i < this.numPosX.length; i++) {
                    this.numPosX[i] = 10000 + this.numPosX[i] + deltaTime * this.animationSpeed * this.animationSide - 10000;


                }
                this.secPosX = 10000 + this.secPosX + deltaTime * this.animationSpeed * this.animationSide - 10000;

                // Once the first button reaches or passes the destination, everything is moved
                // back by the overshoot so it lands exactly there.
                if (this.animationDestination <= this.buttons[0].getPosX()) { //if we pass
                    // Zero or negative here, so adding it moves items left by the overshoot.
                    float returner = this.animationDestination - this.buttons[0].getPosX(); //the diference between were we are and were we should be
                    for (int i = 0; i < this.buttons.length; i++) {
                        this.buttons[i].setPosX(this.buttons[i].getPosX()+ returner);

                    }
                    timerButton.setPosX(timerButton.getPosX()+ returner);

                    for (int i = 0; i < this.numPosX.length; i++) {
                        this.numPosX[i] = this.numPosX[i]+  returner;

                    }
                    this.secPosX = this.secPosX+  returner;

                    animationEnds();
                    // The grid and the timer button are reset to their computed resting positions.
                    foundDefaultPos();
                }


            }
            else { //the same as in upper but left side
                for (int i = 0; i < this.buttons.length; i++) {
                    buttons[i].setPosX(10000 + this.buttons[i].getPosX() + deltaTime * this.animationSpeed * this.animationSide - 10000);

                }
                timerButton.setPosX(10000 + timerButton.getPosX() + deltaTime * this.animationSpeed * this.animationSide - 10000);
                for (int i = 0; i < this.numPosX.length; i++) {
                    this.numPosX[i] = 10000 + this.numPosX[i] + deltaTime * this.animationSpeed * this.animationSide - 10000;


                }
                this.secPosX = 10000 + this.secPosX + deltaTime * this.animationSpeed * this.animationSide - 10000;
                // Mirror of the right-moving case: the overshoot is zero or positive and is
                // subtracted.
                if (this.animationDestination >= this.buttons[0].getPosX()) {
                    float returner = this.buttons[0].getPosX() - this.animationDestination;
                    for (int i = 0; i < this.buttons.length; i++) {
                        this.buttons[i].setPosX(this.buttons[i].getPosX()- returner);

                    }
                    timerButton.setPosX(timerButton.getPosX()- returner);

                    for (int i = 0; i < this.numPosX.length; i++) {
                        this.numPosX[i] = this.numPosX[i]-  returner;

                    }
                    this.secPosX = this.secPosX-  returner;

                    animationEnds();

                }


            }
        }

    }
    private void animationEnds (){

        // Resetting the frame time keeps a stale value from being reused by a later step.
        deltaTime = 0;
       this.animationActive=false;
    }

    @Override
    public boolean isAnimationActive(){

      return this.animationActive;
    }

    public void setTimerState (boolean isTimerStarted)
    {
        this.isTimerStarted=isTimerStarted;
        // Unlike changeTimerState, this sets the label from outside without clearing the typed
        // digits.
        if (this.isTimerStarted)
        { timerButton.addTextTexture(stopT);
        }
        else {
           timerButton.addTextTexture(startT);
        }
    }

    @Override
    public float getXposFirstButton() {
        return buttons[0].getPosX();

    }
    private void printTimerNumbers ()
    {
        System.out.print("Nums: ");
        for (int i=0;i<timerNumbers.length-1;i++)
        {
            if (timerNumbers[i]>-1) {
                System.out.print(timerNumbers[i]);
            }
        }

        System.out.println(" numInside: "+numbersInside);
    }

    private void foundSecTextPos ()
    {
        if(numbersInside>0)
        {
            // Placed buttonWidth / 1.4 right of the last digit. Example: with buttonWidth 90 that
            // is about 64 pixels.
            this.secPosX=numPosX[numbersInside-1]+buttonWidth/1.4f;
        }
    }
    public boolean getButtonPressed (int index) {
        return this.buttons[index].wasPushed();

    }

    @Override
    public float getStartPos()
    {

        return this.startPos;
    }



    public Texture getBTexture (int index){

        // Indices 0 to 3 return the key and timer button textures in normal and pressed form; any
        // other index gives null.
        switch (index)
        {
            case 0:
                return buttonT;
            case 1:
                return buttonPT;
            case 2:
                return timerT;
            case 3:
                return timerPT;
            default:
                return null;

        }

    }


    public void dispose ()
    {
        // buttons and numTextures both hold 12 entries, so one loop disposes both.
        for (int i=0;i<buttons.length;i++)
        {
            this.buttons[i].dispose();
            this.numTextures[i].dispose();
        }
        this.buttonT.dispose();
        this.buttonPT.dispose();
        this.timerT.dispose();
        this.timerPT.dispose();
        this.secT.dispose();
        this.timerButton.dispose();
        this.startT.dispose();
        this.stopT.dispose();


    }
} // all components for timer menu
