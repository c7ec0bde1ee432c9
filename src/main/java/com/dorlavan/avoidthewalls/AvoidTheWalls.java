/*
 * Runs a one-touch side-scroller: a penguin sprite falls under gravity and must pass gaps between
 * block pairs that scroll left. render dispatches on screenStateMaster to the difficulty menu
 * (screenState1) or the play screen (screenState0), which switches on gamestate and draws the
 * game-over panel through screenState2. Choosing a difficulty rewrites the speed, gap and spacing
 * fields and picks a preference key. newGame lays out five recycled pairs from those fields, and a
 * collision saves the score under that key.
 */
package com.dorlavan.avoidthewalls;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.Random;

public class AvoidTheWalls extends ApplicationAdapter {
	SpriteBatch batch;
	Texture background;
	Texture bird, bird2;
	Texture[] birdsarray;
	Texture toptube, bottomtube;
	Texture gameOver;
	/**
	 * 0 is play, 1 the difficulty menu, 2 the game-over panel alone; starting at 1 opens the menu
	 * first.
	 */
	int screenStateMaster = 1;
	int difficultSettingMaster = 1;
	int currentScore;
	int currentHiScore;
	Preferences prefs;
	BitmapFont font, font2;
	BitmapFont fontbutton;
	//0 no play, 1 playing, 2 dead
	int gamestate=2;
	int birdstate=0;


	int counter=0;
	int maxcount=10;	//Higher = less rapid flapping
	/**
	 * birdy is the sprite's bottom edge and birdspeed is subtracted from it each frame, so
	 * negative speed climbs.
	 */
	float birdy=0, birdspeed=0;
	float gravitymult= 1;
	float tubespeed=4;
	float tubeseparationdistance;

	float birdXFixed;
	int scoringTube;
	Random randomtubenumbergen;
	int numberoftubes=5;
	float[] tubexray= new float[numberoftubes];		//X Position of tubes
	float[] tubeoffsetactual= new float[numberoftubes];	//Offsets optimal vertical position of tubes
	float tubeoffsetmax;	//Max offset for the tubes
	float tubegap=350;	//Differs depending on difficulty
	float birdAcceleration=3;

	String hiScoreSlot;


	Circle birdcircle;
	Rectangle[] topTubeRects; //Array of rectangles
	Rectangle[] bottomTubeRects; //Array of rectangles2
	Rectangle touchCheckerRect;
	Rectangle selectDifRect;
	Rectangle easyDifRect;
	Rectangle normalDifRect;
	Rectangle hardDifRect;

	TextureAtlas buttonAtlas;
	Skin skin;
	Stage stage;
	TextButton button;
	TextButton.TextButtonStyle textButtonStyle;

	//for menu:
	Texture selectDif;
	Texture easyDif;
	Texture normalDif;
	Texture hardDif;



	@Override
	public void create () {
		// Best scores are stored per difficulty under the key in hiScoreSlot.
		prefs = Gdx.app.getPreferences("PowerPenguinPrefs");

		hiScoreSlot = "normalHiScore";

		currentHiScore = prefs.getInteger(hiScoreSlot);



		batch = new SpriteBatch();
		background = new Texture("lights.jpg");
		bird = new Texture("pengwin1.png");
		bird2 = new Texture("pengwin2.png");
		gameOver = new Texture("gameover2.png");
		birdsarray=new Texture[2];
		birdsarray[0]=bird;
		birdsarray[1]=bird2;
		toptube=new Texture("block.png");
		bottomtube=new Texture("block.png");

		//For menu
		selectDif = new Texture("text_selectdif.png");
		easyDif = new Texture("text_easy.png");
		normalDif = new Texture("text_normal.png");
		hardDif = new Texture("text_hard.png");


		tubeoffsetmax = Gdx.graphics.getHeight()/2 - tubegap/2 -100;
		randomtubenumbergen = new Random();
		// getWidth is an int, so this divides first: a width of 1080 gives 216 * 4 = 864 between
		// pairs and puts the penguin at x 216.
		tubeseparationdistance= Gdx.graphics.getWidth()/5*4;
		birdXFixed = Gdx.graphics.getWidth()/5;
		scoringTube=0;
		birdcircle = new Circle();

		font = new BitmapFont();
		font.setColor(Color.WHITE);
		font.getData().setScale(8);

		font2 = new BitmapFont();
		font2.setColor(Color.RED);
		font2.getData().setScale(8);


		topTubeRects = new Rectangle[numberoftubes];
		bottomTubeRects = new Rectangle[numberoftubes];
		touchCheckerRect =new Rectangle(0,0,1,1);


		newGame();
	}
	public void newGame(){

		Gdx.app.log("new game", "called");

		birdy = (Gdx.graphics.getHeight()/2)-(bird.getHeight()/2); //Back to starting position
		for (int i=0;i<numberoftubes;i++) {
			// nextFloat - 0.5 spans [-0.5, 0.5); at height 1920 and gap 350 the offset runs about
			// ±685, leaving the opening at least 100 px from each screen edge.
			tubeoffsetactual[i] = (randomtubenumbergen.nextFloat()-0.5f) * (Gdx.graphics.getHeight()-tubegap-200);
			tubexray[i]=Gdx.graphics.getWidth()+i*tubeseparationdistance;	//Gives wall separation

			// The top block's bottom edge sits half a gap above centre plus the offset, the bottom
			// block's top edge half a gap below; these must match where screenState0 draws, since
			// collisions use them.
			topTubeRects[i] = new Rectangle(tubexray[i], Gdx.graphics.getHeight()/2 + tubegap/2 + tubeoffsetactual[i], toptube.getWidth(), toptube.getHeight());
			bottomTubeRects[i] = new Rectangle(tubexray[i], Gdx.graphics.getHeight()/2 - tubegap/2 - bottomtube.getHeight()+ tubeoffsetactual[i], bottomtube.getWidth(), bottomtube.getHeight());
			Gdx.app.log("bottom tube ", i+"Done");
		}
		scoringTube=0;
		currentScore=0;
		birdspeed=0;
		counter=0;

	}
	@Override
	public void render () {

		switch(screenStateMaster){
			case 0:
				screenState0();
				break;
			case 1:
				screenState1();
				break;
			case 2:
				screenState2();
				break;

		}
	}

	@Override
	public void dispose () {
		batch.dispose();
		background.dispose();
		bird.dispose();
		bird2.dispose();
		gameOver.dispose();
		toptube.dispose();
		bottomtube.dispose();
		selectDif.dispose();
		easyDif.dispose();
		normalDif.dispose();
		hardDif.dispose();
		font.dispose();
		font2.dispose();
	}

	/**
	 * Only a strictly higher score is written and flushed, then re-read so the red best-score text
	 * updates; exceptions are swallowed.
	 */
	public void setNewHiScore(int potentialNewHiScore){
		try {
			currentHiScore = prefs.getInteger(hiScoreSlot);
			Gdx.app.log("currentHiScore", String.valueOf(currentHiScore));
			Gdx.app.log("potentialNewHiScore", String.valueOf(potentialNewHiScore));
			if (currentHiScore < potentialNewHiScore) {
				prefs.putInteger(hiScoreSlot, potentialNewHiScore);
				prefs.flush();
				Gdx.app.log("NewHiScore", String.valueOf(prefs.getInteger(hiScoreSlot)));
				currentHiScore = prefs.getInteger(hiScoreSlot);
			}
		}
		catch(Exception e){
			//doNothing
		}
	}


	/**
	 * Play screen: applies input and gravity, scrolls, recycles and scores blocks, tests
	 * collisions and draws, all within one batch begin/end.
	 */
	public void screenState0(){
		try {


			//Main gameplay
			batch.begin();


			batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

			if (gamestate == 1) {
				//Playing
				if (Gdx.input.justTouched()) {
					Gdx.app.log("Touched", "tap");
					// A tap replaces the speed with a fixed kick rather than adding to it.
					birdspeed = -6;
				}



				//Holding accelerates upward on every other frame
				else if (Gdx.input.isTouched()) {
					// Odd counter values fire every other frame, so ten held frames add 15 upward
					// speed against gravity's 10.
					if(counter==1 || counter==3 || counter==5 || counter==7 || counter==9) {
						birdspeed = birdspeed - birdAcceleration;
					}
					Gdx.app.log("Touched", "hold");
				}

				//When tubes go off screen.
				for (int i = 0; i < numberoftubes; i++) {
					// A pair fully off the left edge jumps to 5 * separation (4320 at 864), about
					// one separation past the rightmost pair, with a new offset.
					if (tubexray[i] < -toptube.getWidth()) {
						tubexray[i] = numberoftubes * tubeseparationdistance;
						tubeoffsetactual[i] = (randomtubenumbergen.nextFloat()-0.5f) * (Gdx.graphics.getHeight()-tubegap-200);
					}
					//Move tubes
					tubexray[i] = tubexray[i] - tubespeed;


					//Scoring the tubes as they pass
					if (tubexray[scoringTube] < birdXFixed - toptube.getWidth()) {
						// A pair counts once it is a block width left of the penguin's x;
						// scoringTube then steps 0 to 4 and wraps, so the same pair is not counted
						// twice.
						currentScore++;
						if (scoringTube < numberoftubes - 1) {
							scoringTube++;
						} else {
							scoringTube = 0;
						}
						Gdx.app.log("Score is ", String.valueOf(currentScore));
					}


					//Draw tubes:
					batch.draw(toptube, tubexray[i], (Gdx.graphics.getHeight() / 2) + tubegap / 2 + tubeoffsetactual[i]);
					batch.draw(bottomtube, tubexray[i], (Gdx.graphics.getHeight() / 2) - tubegap / 2 - bottomtube.getHeight() + tubeoffsetactual[i]);
					//Recreate the rectangle for collision detection

					topTubeRects[i] = new Rectangle(tubexray[i], Gdx.graphics.getHeight() / 2 + tubegap / 2 + tubeoffsetactual[i], toptube.getWidth(), toptube.getHeight());
					bottomTubeRects[i] = new Rectangle(tubexray[i], Gdx.graphics.getHeight() / 2 - tubegap / 2 - bottomtube.getHeight() + tubeoffsetactual[i], bottomtube.getWidth(), bottomtube.getHeight());
				}

				// Counter runs 1 through 10; 0 appears only before a run's first frame.
				counter++;
				if (counter > maxcount) {
					counter = 1;
				}

				//gamestate decision
				if (birdy < 0) {
					// Floor hit ends the run, resets birdy to mid-screen and skips this frame's
					// gravity step.
					gamestate = 2;
					Gdx.app.log("Collision detect", "base");
					birdy = (Gdx.graphics.getHeight() / 2);
					Gdx.app.log("game over score was: ", String.valueOf(currentScore));
					setNewHiScore(currentScore);

				}

				else if (birdy > (Gdx.graphics.getHeight()-(bird.getHeight()/2))) {
					// The limit is height minus half the sprite, so the top half may leave the
					// screen first.
					gamestate = 2;
					Gdx.app.log("Collision detect", "top");
					birdy = (Gdx.graphics.getHeight() / 2);
					Gdx.app.log("game over score was: ", String.valueOf(currentScore));
					//Add to score tracking
					setNewHiScore(currentScore);

				}


				else {
					//Gravity
					birdspeed = birdspeed + 1;
					// From a -6 tap the penguin rises 5, 4, 3, 2, 1 pixels, stalls, then falls
					// faster each frame.
					birdy = birdy - birdspeed;
				}


				//View in array
				if (counter == 1) {
					if (birdstate == 0) {
						birdstate = 1;
					} else {
						birdstate = 0;
					}


				}
			}
			else if (gamestate == 0) {
				if (Gdx.input.justTouched()) {
					Gdx.app.log("Touched", "Yep");


					birdspeed = -10;
					gamestate = 1;

				}
			} else if (gamestate == 2) {

				// screenState2 draws into this method's open batch and does not begin or end it.
				screenState2();
			}


			// Circle is centred on the sprite as drawn below, with radius half the sprite width.
			birdcircle.set(birdXFixed, birdy + birdsarray[birdstate].getHeight() / 2, birdsarray[birdstate].getWidth() / 2);


			for (int i = 0; i < numberoftubes; i++) {

				// The gamestate test keeps stale rectangles from re-ending a run on the game-over
				// screen.
				if ((Intersector.overlaps(birdcircle, topTubeRects[i]) && gamestate == 1) || (Intersector.overlaps(birdcircle, bottomTubeRects[i]) && gamestate == 1)) {
					Gdx.app.log("Collision detect", "tube");
					gamestate = 2;
					Gdx.app.log("game over score was: ", String.valueOf(currentScore));
					setNewHiScore(currentScore);

				}

			}
			font.draw(batch, String.valueOf(currentScore), 100, Gdx.graphics.getHeight() - 170);
			font2.draw(batch, String.valueOf(currentHiScore), Gdx.graphics.getWidth() - 140, Gdx.graphics.getHeight() - 170);
			batch.draw(birdsarray[birdstate], birdXFixed - bird.getWidth() / 2, birdy);
			batch.end();
		}
		catch (Exception e){

		}

	}

		/**
		 * Difficulty menu: images are drawn at 5/6, 4/6, 3/6 and 2/6 of the height.
		 */
		public void screenState1(){
			try {
				//Select difficulty mode screen

				//Position textures:
				int selectDifXPos=Gdx.graphics.getWidth() / 2 - selectDif.getWidth() / 2;
				int selectDifYPos=Gdx.graphics.getHeight() /6*5 -selectDif.getHeight() / 2;

				int easyDifXPos = Gdx.graphics.getWidth() / 2 - easyDif.getWidth() / 2;
				int easyDifYPos= Gdx.graphics.getHeight() /6*4 -easyDif.getHeight() / 2;
				// Touch y counts from the top and drawing y from the bottom, so easy drawn at 4/6
				// is hit-tested at 2/6, hard the reverse, and normal at 3/6 needs no swap.
				int easyDifTouchDetectionYPos = Gdx.graphics.getHeight() /6*2 - easyDif.getHeight() / 2;
				easyDifRect = new Rectangle();

				int normalDifXPos = Gdx.graphics.getWidth() / 2 - normalDif.getWidth() / 2;
				int normalDifYPos= Gdx.graphics.getHeight() /6*3 -normalDif.getHeight() / 2;
				normalDifRect= new Rectangle();



				int hardDifXPos = Gdx.graphics.getWidth() / 2 - hardDif.getWidth() / 2;
				int hardDifYPos= Gdx.graphics.getHeight() /6*2 - hardDif.getHeight() / 2;
				int hardDifTouchDetectionYPos=Gdx.graphics.getHeight() /6*4 - hardDif.getHeight() / 2;
				hardDifRect=new Rectangle();


				//Draw textures
				batch.begin();

				batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

				batch.draw(selectDif, selectDifXPos, selectDifYPos);
				batch.draw(easyDif, easyDifXPos, easyDifYPos);
				batch.draw(normalDif, normalDifXPos, normalDifYPos);
				batch.draw(hardDif, hardDifXPos, hardDifYPos);

				//set touch detection rectangles
				easyDifRect.set(easyDifXPos,easyDifTouchDetectionYPos, easyDif.getWidth(), easyDif.getHeight());
				normalDifRect.set(normalDifXPos,normalDifYPos, normalDif.getWidth(), normalDif.getHeight());
				hardDifRect.set(hardDifXPos,hardDifTouchDetectionYPos, hardDif.getWidth(), hardDif.getHeight());

				//Touch detection:

				if (Gdx.input.justTouched()) {

					// A 1 by 1 rectangle at the touch point is tested against the options in
					// order; the first match wins.
					int touchX = Gdx.input.getX();
					int touchY = Gdx.input.getY();
					touchCheckerRect.setPosition(touchX, touchY);


					if (Intersector.overlaps(touchCheckerRect, easyDifRect)) {
						Gdx.app.log("SELECTED: ", "Easy");
						// The new settings apply at the next newGame, which runs on the first tap
						// of the game-over panel.
						screenStateMaster = 0;
						easySelected();
					} else if (Intersector.overlaps(touchCheckerRect, normalDifRect)) {
						Gdx.app.log("SELECTED: ", "Normal");
						screenStateMaster = 0;
						normalSelected();
					} else if (Intersector.overlaps(touchCheckerRect, hardDifRect)) {
						Gdx.app.log("SELECTED: ", "Hard");
						screenStateMaster = 0;
						hardSelected();
					} else {
						Gdx.app.log("SELECTED: ", "Nothing");
					}


				}

				batch.end();
			}
			catch(Exception e){
				//doNothing
			}



	}

	/**
	 * Game-over panel: a tap either returns to the menu or restarts with the current settings.
	 */
	public void screenState2(){
		//display game over screen

			//Position textures:
			int selectDifXPos = Gdx.graphics.getWidth() / 2 - selectDif.getWidth() / 2;
			int selectDifYPos = Gdx.graphics.getHeight() / 6 * 5 - selectDif.getHeight() / 2;

			batch.draw(selectDif, selectDifXPos, selectDifYPos);
			selectDifRect =new Rectangle();
			//touch area at top of screen
			selectDifRect.set(selectDifXPos, Gdx.graphics.getHeight() / 6 * 1 - selectDif.getHeight() / 2, selectDif.getWidth(), selectDif.getHeight());

			batch.draw(gameOver, Gdx.graphics.getWidth() / 2 - gameOver.getWidth() / 2, Gdx.graphics.getHeight() / 2 - gameOver.getHeight() / 2);

			if (Gdx.input.justTouched()) {

				Gdx.app.log("Touched", "Yep");
				// Reloads so the shown high score is the current difficulty's.
				currentHiScore = prefs.getInteger(hiScoreSlot);


				int touchX = Gdx.input.getX();
				int touchY = Gdx.input.getY();
				touchCheckerRect.setPosition(touchX, touchY);


				// The hit area at 1/6 in top-down touch coordinates lines up with the image drawn
				// at 5/6.
				if (Intersector.overlaps(touchCheckerRect, selectDifRect)) {
					Gdx.app.log("SELECTED: ", "Select Dif");
					screenStateMaster = 1;
				} else {

					// Restarts at once, skipping wait state 0; newGame resets positions, score,
					// speed and counter.
					gamestate = 1;

					newGame();
				}

			}


	}

	//Method to test if an integer test is inbetween two integers a & b
	public boolean isBetween(int a, int b, int test)
	{
		Gdx.app.log("a: ", String.valueOf(a));
		Gdx.app.log("b: ", String.valueOf(b));
		// Inclusive and order-agnostic: isBetween(9, 3, 3) is true.
		int large, small;

		if(a > b) {
			large = a;
			small = b;
		}
		else {
			large = b;
			small = a;
		}
		Gdx.app.log("small: ", String.valueOf(small));
		Gdx.app.log("large: ", String.valueOf(large));
		Gdx.app.log("test: ", String.valueOf(test));
		return(test >= small && test <= large);
	}
	/**
	 * Easy differs from normal only in gap (450 vs 350) and score key.
	 */
	public void easySelected(){
		birdspeed=0;
		gravitymult=1f;
		tubespeed=4;
		tubeseparationdistance= Gdx.graphics.getWidth()/5*4;
		birdAcceleration=3;
		tubegap=450;
		hiScoreSlot = "EasyHiScore";
		tubeoffsetmax = Gdx.graphics.getHeight()/2 - tubegap/2 -100;
	}
	public void normalSelected(){
		birdspeed=0;
		gravitymult=1f;
		tubespeed=4;
		tubeseparationdistance= Gdx.graphics.getWidth()/5*4;
		birdAcceleration=3;
		tubegap=350;
		hiScoreSlot = "normalHiScore";
		tubeoffsetmax = Gdx.graphics.getHeight()/2 - tubegap/2 -100;
	}
	/**
	 * Hard moves 7 px a frame with pairs 6/5 width apart (1296 at 1080), a 270 gap and a fixed
	 * tubeoffsetmax of 400.
	 */
	public void hardSelected(){
		birdspeed=0;
		gravitymult=1f;
		tubespeed=7;
		tubeseparationdistance= Gdx.graphics.getWidth()/5*6;
		birdAcceleration=3;
		tubegap=270;
		hiScoreSlot = "HardHiScore";
		tubeoffsetmax = 400;
	}
}
