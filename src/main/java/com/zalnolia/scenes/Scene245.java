/*
 * Presents the scene that picks an ending from karma: the text is set, scene 245 is marked
 * visited, session and progress are saved, and only the help-skull button gets a click listener.
 * On click the three karma values are read from the session. A strict maximum sends the player
 * straight to its scene; otherwise the tied types are drawn at random, the winner is passed to
 * setKarma, and its scene code is used.
 */
package com.zalnolia.scenes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.zalnolia.game.GameManager;
import com.zalnolia.game.GameSession;

import java.util.Random;

public class Scene245 extends GameScene {
	/**
    *  The highest karma picks the ending:
    *  HERO -> Scene269, KILLER -> Scene270, COWARD -> Scene268.
    *  A tie for the highest karma is broken at random.
    */
	
    public Scene245(Viewport viewport, Batch batch)
    {
    	super(viewport, batch);
    	setSceneName("Scene-245");
    	initTextures();
    }
    
	@Override
	public void initSceneSpecific() {
		setSceneText(_l18nBundle.get("scene245"));
		
		_gameManager.getGameProgress().setSceneVisited(245);
		_gameManager.gameSessionSave();
		_gameManager.gameProgressSave();
		
		setChoiceInputListeners();
		setActionButtonsVisibility(0, true, true);
		
		for (Actor actor : getActors())
    	{
    		actor.getColor().a = 0;
    		actor.addAction(Actions.fadeIn(1f));
    	}
	}

	@Override
	public void initSceneMusic() {
		_gameManager.changeSceneMusic(GameManager.MusicTypes.GAME_THEME);
	}

	private void setChoiceInputListeners() {
		Group root = getRoot();
		
		ImageButton imageButtonChoose01 = root.findActor("imgBtnChoose01");
		ImageButton imageButtonChoose02 = root.findActor("imgBtnChoose02");
		ImageButton imageButtonChoose03 = root.findActor("imgBtnChoose03");
		ImageButton imageButtonChoose04 = root.findActor("imgBtnChoose04");
		ImageButton imageButtonChoose05 = root.findActor("imgBtnChoose05");
		
		ImageButton imageButtonHelp = root.findActor("btnHelpSkull");
		
		imageButtonHelp.addListener(new ClickListener()
		{
			@Override
        	public void clicked(InputEvent event, float x, float y) {
            	if (!interfaceLocker)
            	{
            		// Locking first means a second tap cannot roll the random tie-break again.
            		interfaceLocker = true;

        			int playerKarmaHero = _gameSession.getKarma(GameSession.KarmaTypes.HERO);
        			int playerKarmaKiller = _gameSession.getKarma(GameSession.KarmaTypes.KILLER);
        			int playerKarmaCoward = _gameSession.getKarma(GameSession.KarmaTypes.COWARD);
        			
        			// A type wins outright only when it is strictly greater than both others; e.g.
        			// hero 5, killer 3, coward 3 goes to 269.
        			if (playerKarmaHero > playerKarmaKiller && playerKarmaHero > playerKarmaCoward)
        			{
        				setSceneForPlayerChoice(269);
        			}
        			else if(playerKarmaKiller > playerKarmaHero && playerKarmaKiller > playerKarmaCoward)
        			{
        				setSceneForPlayerChoice(270);
        			}
        			else if(playerKarmaCoward > playerKarmaHero && playerKarmaCoward > playerKarmaKiller)
        			{
        				setSceneForPlayerChoice(268);
        			}
        			else
        			{
        				// Reached only when the highest value is shared by two or three types;
        				// e.g. hero 4, killer 4, coward 1 fails every strict test and lands in the
        				// hero-killer tie below. 269 is only a starting value, because every tie
        				// branch overwrites it.
        				int finalSceneCode = 269;
        				Random rnd = new Random();
        				if (playerKarmaHero == playerKarmaCoward && playerKarmaHero == playerKarmaKiller)
        				{
        					// nextInt(3) yields 0, 1 or 2, so exactly one of the three branches
        					// below always sets the code.
        					int choice = rnd.nextInt(3);
        					if (choice == 0)
        					{
        						// The drawn type goes to setKarma before the scene change starts.
        						_gameSession.setKarma(GameSession.KarmaTypes.HERO);
        						finalSceneCode = 269;
        					}
        					else if (choice == 1)
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
        						finalSceneCode = 270;
        					}
        					else if (choice == 2)
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.COWARD);
        						finalSceneCode = 268;
        					}
        				}
        				else if (playerKarmaHero == playerKarmaCoward)
        				{
        					// Because the highest value is shared, a pair that is equal here is
        					// the top pair and not two lower values; each of the two types gets an
        					// even chance.
        					int choice = rnd.nextInt(2);
        					if (choice == 0)
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.HERO);
        						finalSceneCode = 269;
        					}
        					else
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.COWARD);
        						finalSceneCode = 268;
        					}
        				}
        				else if (playerKarmaHero == playerKarmaKiller)
        				{
        					int choice = rnd.nextInt(2);
        					if (choice == 0)
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.HERO);
        						finalSceneCode = 269;
        					}
        					else
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
        						finalSceneCode = 270;
        					}
        				}
        				else if (playerKarmaCoward == playerKarmaKiller)
        				{
        					int choice = rnd.nextInt(2);
        					if (choice == 0)
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.COWARD);
        						finalSceneCode = 268;
        					}
        					else
        					{
        						_gameSession.setKarma(GameSession.KarmaTypes.KILLER);
        						finalSceneCode = 270;
        					}
        				}
        				// Runs only on the tie path; the strict-winner branches call
        				// setSceneForPlayerChoice themselves.
        				setSceneForPlayerChoice(finalSceneCode);
        			}
        			
            	}
			}
		});
	}
}
