/*
 * Runs the game as a libGDX application. create builds one sprite batch, asset manager, progress
 * object and fixed-size fit viewport, hands them to the GameManager singleton, and selects the
 * intro scene by name as the active stage. Each render frame clears the screen, pumps Steam
 * callbacks when Steam is running and advances the loading scene. Once the asset manager reports
 * every queued asset loaded, it dispatches on the concrete type of the active stage. Most stage
 * types follow an init/ready flag protocol, while GameScene uses its own pair of flags; resize
 * forwards the new size to the active stage's viewport.
 */
package com.zalnolia.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.codedisaster.steamworks.SteamAPI;
import com.zalnolia.scenes.AuthorsScene;
import com.zalnolia.scenes.CastleMap;
import com.zalnolia.scenes.CheckPrefsScene;
import com.zalnolia.scenes.DeathScene;
import com.zalnolia.scenes.DuCatsIntroScene;
import com.zalnolia.scenes.EndingSceneCoward;
import com.zalnolia.scenes.EndingSceneHero;
import com.zalnolia.scenes.EndingSceneKiller;
import com.zalnolia.scenes.FinalStage;
import com.zalnolia.scenes.GameGallery;
import com.zalnolia.scenes.GameScene;
import com.zalnolia.scenes.LoadingScene;
import com.zalnolia.scenes.MainGameMenu;
import com.zalnolia.scenes.Scene000;

import java.io.File;
import java.io.IOException;

public class MyGdxGame extends ApplicationAdapter {
	
	String tag = "MyGdxGame";
	
	SpriteBatch gameSpriteBatch;
	FitViewport gameViewport;
	AssetManager gameAssetManager;
	GameManager gameManager;

	GooglePlayServices googlePlayServices;
	GameProgress gameProgress;
	
	LoadingScene loadingScene;

	/**
	 * The services object is only stored here and handed to the GameManager in create.
	 */
	public MyGdxGame(GooglePlayServices playServices) {
		this.googlePlayServices = 	playServices;
	}
	@Override
	public void create () {

		// With both keys caught, the platform does not act on Back or Menu itself and the presses
		// reach the game's input handling.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		
		gameSpriteBatch = new SpriteBatch();
		gameAssetManager = new AssetManager();
		
		gameProgress = new GameProgress();
		
		// The world is always basicWidth by basicHeight units; FitViewport scales it to the window
		// and letterboxes to keep the aspect ratio.
		gameViewport = new FitViewport(GameManager.basicWidth, GameManager.basicHeight);
		loadingScene = new LoadingScene(gameViewport, gameSpriteBatch);

		
		// The loading scene, the manager and the first stage all receive the same batch and
		// viewport instances, so one batch serves every scene.
		gameManager = GameManager.getInstance();
		gameManager.setAssetManager(gameAssetManager);
		gameManager.setGameProgress(gameProgress);
		gameManager.setSpriteBatch(gameSpriteBatch);
		gameManager.setViewport(gameViewport);
		gameManager.googlePlayServices = googlePlayServices;
		gameManager.getNewGameSession();

		gameManager.setActiveGameStage("DuCatsIntroScene", gameViewport, gameSpriteBatch);
	}
	/**
	 * Leaves gameProgress set from the settings JSON in local storage, first writing defaults when
	 * the file is absent. When local storage is unavailable it logs, requests exit and leaves
	 * gameProgress null.
	 */
	private void initBasisGameSettings() {
		boolean debug_delete = false;
		String settingsFileName = "swb_settings.txt";
		gameProgress = null;

		//проверяет установлено ли хранилище
		if (Gdx.files.isLocalStorageAvailable()) {
			// на время настройки удаление файла
			if(debug_delete){
				Gdx.files.local(settingsFileName).delete();
				Gdx.app.log(tag, "settings file deleted!");
			}
			//Проверка существования файла настроек, если нет, то создание файла и запись начальных настроек.
			if(!Gdx.files.local(settingsFileName).exists()){
				gameProgress = new GameProgress();
				gameProgress.initDefault();

				try {
					// If creating the empty file fails, the stack trace is printed and the write
					// below still runs.
					File settingsFile = new File(Gdx.files.getLocalStoragePath() +settingsFileName);
					settingsFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				//Запись начальных настроек в файл
				FileHandle gameProgressFile = Gdx.files.local(settingsFileName);
				// append is false, so any existing content is replaced by the default JSON.
				gameProgressFile.writeString(gameProgress.getJSon(), false);
			}
			Gdx.app.log(tag, "Settings file: " + Gdx.files.getLocalStoragePath()+ settingsFileName);

			//Чтение настроек
			FileHandle settingsFile = Gdx.files.local(settingsFileName);
			String gameProgressJson = settingsFile.readString();
			//Преобразование json строка в класс
			Json json = new Json();
			// Defaults written on first run are read back through this same path, so both cases
			// end with a freshly deserialized object.
			gameProgress = json.fromJson(GameProgress.class, gameProgressJson);

		} else {
			Gdx.app.log(tag, "Local storage is unaviable!");
			Gdx.app.exit();
		}
	}
	@Override
	public void render () {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Steam delivers callbacks such as stats received only while runCallbacks pumps them, so
		// they arrive here on the render thread once per frame.
		if(SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		// The loading scene acts every frame, even when another scene is drawn, so its animation
		// keeps running.
		loadingScene.act();
		
		// Each update() loads a step and returns true only once the queue is empty; until then
		// only the loading scene is drawn.
		if(gameAssetManager.update()){		
		
			// A stage whose type matches none of the branches below is neither acted nor drawn, so
			// only the cleared screen shows.
			Stage gameScene = gameManager.getActiveGameStage();
			// if DuCatsIntroScene
			if (gameScene instanceof DuCatsIntroScene)
			{
				DuCatsIntroScene scene = (DuCatsIntroScene) gameScene;
				// The intro scene has no init protocol and is drawn from the first frame.
				scene.act();
				scene.draw();
			}
			// if CheckPrefsScene
			else if (gameScene instanceof CheckPrefsScene)
			{
				CheckPrefsScene scene = (CheckPrefsScene) gameScene;
				// init is set before initScene, so initScene runs on exactly one frame, which
				// draws nothing. Later frames show the loading screen until the scene sets ready.
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if Scene000
			else if (gameScene instanceof Scene000)
			{
				Scene000 scene = (Scene000) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if GameScene
			else if (gameScene instanceof GameScene)
			{
				GameScene scene = (GameScene) gameScene;
				// Here the flag is set after initScene returns. act receives the raw delta,
				// whereas the no-argument act used by other scenes caps it at 1/30 s.
				if (!scene.stateAssetsReady){
					scene.initScene();
					scene.stateAssetsReady = true;
				}else{
					if (scene.stateStageResourcesReady)
					{
						scene.act(Gdx.graphics.getDeltaTime());
						scene.draw();
					}
					else { loadingScene.draw(); }
				}
			}
			else if (gameScene instanceof DeathScene)
			{
				DeathScene scene = (DeathScene) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if FinalStage
			else if (gameScene instanceof FinalStage)
			{
				FinalStage scene = (FinalStage) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}// if MainGameMenu
			else if (gameScene instanceof MainGameMenu)
			{
				MainGameMenu scene = (MainGameMenu) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}// if CastleMap
			else if (gameScene instanceof CastleMap)
			{
				CastleMap scene = (CastleMap) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if GameGallery
			else if (gameScene instanceof GameGallery)
			{
				GameGallery scene = (GameGallery) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if EndingSceneHero
			else if (gameScene instanceof EndingSceneHero)
			{
				EndingSceneHero scene = (EndingSceneHero) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
			// if EndingSceneCoward
			else if (gameScene instanceof EndingSceneCoward)
			{
				EndingSceneCoward scene = (EndingSceneCoward) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			} // if EndingSceneKiller
			else if (gameScene instanceof EndingSceneKiller)
			{
				EndingSceneKiller scene = (EndingSceneKiller) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			} // if AuthorsScene
			else if (gameScene instanceof AuthorsScene)
			{
				AuthorsScene scene = (AuthorsScene) gameScene;
				if (!scene.init){
					scene.init = true;
					scene.initScene();
				}
				else if(scene.ready)
				{
					scene.act();
					scene.draw();
				}
				else
				{
					loadingScene.draw();
				}
			}
		}else{
			loadingScene.draw();
		}
	}

	@Override
	public void resize(int width, int height) 
	{
		// The true argument recentres the camera on the world after the viewport is resized.
		gameManager.getActiveGameStage().getViewport().update(width, height, true);
		Gdx.app.log("log","resize active");
	}
	
	@Override
    public void pause () {
        super.pause();
    }

    @Override
    public void resume () {
        super.resume();
    }
	
	@Override
	public void dispose () {
		super.dispose();
	}
}
