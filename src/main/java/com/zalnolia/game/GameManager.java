/*
 * Holds the game's shared state in one lazily created instance: the viewport, sprite batch, asset
 * manager, active scene, progress and session objects, localization bundles and the current music
 * track. Scenes are built on demand from a number or a name, stored as the active stage and
 * registered for input. Progress and session are stored as JSON strings under two keys of one
 * preferences store, and saving progress also unlocks service achievements from flags the progress
 * object reports. Music needs an order of calls: set the asset manager, queue tracks with
 * initSceneMusic, let loading finish, then pick tracks through changeSceneMusic. Progress must be
 * set or loaded before any language, bundle or music call, since those read it without a null
 * check.
 */
package com.zalnolia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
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
import com.zalnolia.scenes.MainGameMenu;
import com.zalnolia.scenes.Scene000;
import com.zalnolia.scenes.Scene001;
import com.zalnolia.scenes.Scene002;
import com.zalnolia.scenes.Scene003;
import com.zalnolia.scenes.Scene004;
import com.zalnolia.scenes.Scene005;
import com.zalnolia.scenes.Scene006;
import com.zalnolia.scenes.Scene007;
import com.zalnolia.scenes.Scene008;
import com.zalnolia.scenes.Scene009;
import com.zalnolia.scenes.Scene010;
import com.zalnolia.scenes.Scene011;
import com.zalnolia.scenes.Scene012;
import com.zalnolia.scenes.Scene013;
import com.zalnolia.scenes.Scene014;
import com.zalnolia.scenes.Scene015;
import com.zalnolia.scenes.Scene016;
import com.zalnolia.scenes.Scene017;
import com.zalnolia.scenes.Scene018;
import com.zalnolia.scenes.Scene019;
import com.zalnolia.scenes.Scene020;
import com.zalnolia.scenes.Scene021;
import com.zalnolia.scenes.Scene022;
import com.zalnolia.scenes.Scene023;
import com.zalnolia.scenes.Scene024;
import com.zalnolia.scenes.Scene025;
import com.zalnolia.scenes.Scene026;
import com.zalnolia.scenes.Scene027;
import com.zalnolia.scenes.Scene028;
import com.zalnolia.scenes.Scene029;
import com.zalnolia.scenes.Scene030;
import com.zalnolia.scenes.Scene031;
import com.zalnolia.scenes.Scene032;
import com.zalnolia.scenes.Scene033;
import com.zalnolia.scenes.Scene034;
import com.zalnolia.scenes.Scene035;
import com.zalnolia.scenes.Scene036;
import com.zalnolia.scenes.Scene037;
import com.zalnolia.scenes.Scene038;
import com.zalnolia.scenes.Scene039;
import com.zalnolia.scenes.Scene040;
import com.zalnolia.scenes.Scene041;
import com.zalnolia.scenes.Scene042;
import com.zalnolia.scenes.Scene043;
import com.zalnolia.scenes.Scene044;
import com.zalnolia.scenes.Scene045;
import com.zalnolia.scenes.Scene046;
import com.zalnolia.scenes.Scene047;
import com.zalnolia.scenes.Scene048;
import com.zalnolia.scenes.Scene049;
import com.zalnolia.scenes.Scene050;
import com.zalnolia.scenes.Scene051;
import com.zalnolia.scenes.Scene052;
import com.zalnolia.scenes.Scene053;
import com.zalnolia.scenes.Scene054;
import com.zalnolia.scenes.Scene055;
import com.zalnolia.scenes.Scene056;
import com.zalnolia.scenes.Scene057;
import com.zalnolia.scenes.Scene058;
import com.zalnolia.scenes.Scene059;
import com.zalnolia.scenes.Scene060;
import com.zalnolia.scenes.Scene061;
import com.zalnolia.scenes.Scene062;
import com.zalnolia.scenes.Scene063;
import com.zalnolia.scenes.Scene064;
import com.zalnolia.scenes.Scene065;
import com.zalnolia.scenes.Scene066;
import com.zalnolia.scenes.Scene067;
import com.zalnolia.scenes.Scene068;
import com.zalnolia.scenes.Scene069;
import com.zalnolia.scenes.Scene070;
import com.zalnolia.scenes.Scene071;
import com.zalnolia.scenes.Scene072;
import com.zalnolia.scenes.Scene073;
import com.zalnolia.scenes.Scene074;
import com.zalnolia.scenes.Scene075;
import com.zalnolia.scenes.Scene076;
import com.zalnolia.scenes.Scene077;
import com.zalnolia.scenes.Scene078;
import com.zalnolia.scenes.Scene079;
import com.zalnolia.scenes.Scene080;
import com.zalnolia.scenes.Scene081;
import com.zalnolia.scenes.Scene082;
import com.zalnolia.scenes.Scene083;
import com.zalnolia.scenes.Scene084;
import com.zalnolia.scenes.Scene085;
import com.zalnolia.scenes.Scene086;
import com.zalnolia.scenes.Scene087;
import com.zalnolia.scenes.Scene088;
import com.zalnolia.scenes.Scene089;
import com.zalnolia.scenes.Scene090;
import com.zalnolia.scenes.Scene091;
import com.zalnolia.scenes.Scene092;
import com.zalnolia.scenes.Scene093;
import com.zalnolia.scenes.Scene094;
import com.zalnolia.scenes.Scene095;
import com.zalnolia.scenes.Scene096;
import com.zalnolia.scenes.Scene097;
import com.zalnolia.scenes.Scene098;
import com.zalnolia.scenes.Scene099;
import com.zalnolia.scenes.Scene100;
import com.zalnolia.scenes.Scene101;
import com.zalnolia.scenes.Scene102;
import com.zalnolia.scenes.Scene103;
import com.zalnolia.scenes.Scene104;
import com.zalnolia.scenes.Scene105;
import com.zalnolia.scenes.Scene106;
import com.zalnolia.scenes.Scene107;
import com.zalnolia.scenes.Scene108;
import com.zalnolia.scenes.Scene109;
import com.zalnolia.scenes.Scene110;
import com.zalnolia.scenes.Scene111;
import com.zalnolia.scenes.Scene112;
import com.zalnolia.scenes.Scene113;
import com.zalnolia.scenes.Scene114;
import com.zalnolia.scenes.Scene115;
import com.zalnolia.scenes.Scene116;
import com.zalnolia.scenes.Scene117;
import com.zalnolia.scenes.Scene118;
import com.zalnolia.scenes.Scene119;
import com.zalnolia.scenes.Scene120;
import com.zalnolia.scenes.Scene121;
import com.zalnolia.scenes.Scene122;
import com.zalnolia.scenes.Scene123;
import com.zalnolia.scenes.Scene124;
import com.zalnolia.scenes.Scene125;
import com.zalnolia.scenes.Scene126;
import com.zalnolia.scenes.Scene127;
import com.zalnolia.scenes.Scene128;
import com.zalnolia.scenes.Scene129;
import com.zalnolia.scenes.Scene130;
import com.zalnolia.scenes.Scene131;
import com.zalnolia.scenes.Scene132;
import com.zalnolia.scenes.Scene133;
import com.zalnolia.scenes.Scene134;
import com.zalnolia.scenes.Scene135;
import com.zalnolia.scenes.Scene136;
import com.zalnolia.scenes.Scene137;
import com.zalnolia.scenes.Scene138;
import com.zalnolia.scenes.Scene139;
import com.zalnolia.scenes.Scene140;
import com.zalnolia.scenes.Scene141;
import com.zalnolia.scenes.Scene142;
import com.zalnolia.scenes.Scene143;
import com.zalnolia.scenes.Scene144;
import com.zalnolia.scenes.Scene145;
import com.zalnolia.scenes.Scene146;
import com.zalnolia.scenes.Scene147;
import com.zalnolia.scenes.Scene148;
import com.zalnolia.scenes.Scene149;
import com.zalnolia.scenes.Scene150;
import com.zalnolia.scenes.Scene151;
import com.zalnolia.scenes.Scene152;
import com.zalnolia.scenes.Scene153;
import com.zalnolia.scenes.Scene154;
import com.zalnolia.scenes.Scene155;
import com.zalnolia.scenes.Scene156;
import com.zalnolia.scenes.Scene157;
import com.zalnolia.scenes.Scene158;
import com.zalnolia.scenes.Scene159;
import com.zalnolia.scenes.Scene160;
import com.zalnolia.scenes.Scene161;
import com.zalnolia.scenes.Scene162;
import com.zalnolia.scenes.Scene163;
import com.zalnolia.scenes.Scene164;
import com.zalnolia.scenes.Scene165;
import com.zalnolia.scenes.Scene166;
import com.zalnolia.scenes.Scene167;
import com.zalnolia.scenes.Scene168;
import com.zalnolia.scenes.Scene169;
import com.zalnolia.scenes.Scene170;
import com.zalnolia.scenes.Scene171;
import com.zalnolia.scenes.Scene172;
import com.zalnolia.scenes.Scene173;
import com.zalnolia.scenes.Scene174;
import com.zalnolia.scenes.Scene175;
import com.zalnolia.scenes.Scene176;
import com.zalnolia.scenes.Scene177;
import com.zalnolia.scenes.Scene178;
import com.zalnolia.scenes.Scene179;
import com.zalnolia.scenes.Scene180;
import com.zalnolia.scenes.Scene181;
import com.zalnolia.scenes.Scene182;
import com.zalnolia.scenes.Scene183;
import com.zalnolia.scenes.Scene184;
import com.zalnolia.scenes.Scene185;
import com.zalnolia.scenes.Scene186;
import com.zalnolia.scenes.Scene187;
import com.zalnolia.scenes.Scene188;
import com.zalnolia.scenes.Scene189;
import com.zalnolia.scenes.Scene190;
import com.zalnolia.scenes.Scene191;
import com.zalnolia.scenes.Scene192;
import com.zalnolia.scenes.Scene193;
import com.zalnolia.scenes.Scene194;
import com.zalnolia.scenes.Scene195;
import com.zalnolia.scenes.Scene196;
import com.zalnolia.scenes.Scene197;
import com.zalnolia.scenes.Scene198;
import com.zalnolia.scenes.Scene199;
import com.zalnolia.scenes.Scene200;
import com.zalnolia.scenes.Scene201;
import com.zalnolia.scenes.Scene202;
import com.zalnolia.scenes.Scene203;
import com.zalnolia.scenes.Scene204;
import com.zalnolia.scenes.Scene205;
import com.zalnolia.scenes.Scene206;
import com.zalnolia.scenes.Scene207;
import com.zalnolia.scenes.Scene208;
import com.zalnolia.scenes.Scene209;
import com.zalnolia.scenes.Scene210;
import com.zalnolia.scenes.Scene211;
import com.zalnolia.scenes.Scene212;
import com.zalnolia.scenes.Scene213;
import com.zalnolia.scenes.Scene214;
import com.zalnolia.scenes.Scene215;
import com.zalnolia.scenes.Scene216;
import com.zalnolia.scenes.Scene217;
import com.zalnolia.scenes.Scene218;
import com.zalnolia.scenes.Scene219;
import com.zalnolia.scenes.Scene220;
import com.zalnolia.scenes.Scene221;
import com.zalnolia.scenes.Scene222;
import com.zalnolia.scenes.Scene223;
import com.zalnolia.scenes.Scene224;
import com.zalnolia.scenes.Scene225;
import com.zalnolia.scenes.Scene226;
import com.zalnolia.scenes.Scene227;
import com.zalnolia.scenes.Scene228;
import com.zalnolia.scenes.Scene229;
import com.zalnolia.scenes.Scene230;
import com.zalnolia.scenes.Scene231;
import com.zalnolia.scenes.Scene232;
import com.zalnolia.scenes.Scene233;
import com.zalnolia.scenes.Scene234;
import com.zalnolia.scenes.Scene235;
import com.zalnolia.scenes.Scene236;
import com.zalnolia.scenes.Scene237;
import com.zalnolia.scenes.Scene238;
import com.zalnolia.scenes.Scene239;
import com.zalnolia.scenes.Scene240;
import com.zalnolia.scenes.Scene241;
import com.zalnolia.scenes.Scene242;
import com.zalnolia.scenes.Scene243;
import com.zalnolia.scenes.Scene244;
import com.zalnolia.scenes.Scene245;
import com.zalnolia.scenes.Scene246;
import com.zalnolia.scenes.Scene247;
import com.zalnolia.scenes.Scene248;
import com.zalnolia.scenes.Scene249;
import com.zalnolia.scenes.Scene250;
import com.zalnolia.scenes.Scene251;
import com.zalnolia.scenes.Scene252;
import com.zalnolia.scenes.Scene253;
import com.zalnolia.scenes.Scene254;
import com.zalnolia.scenes.Scene255;
import com.zalnolia.scenes.Scene256;
import com.zalnolia.scenes.Scene257;
import com.zalnolia.scenes.Scene258;
import com.zalnolia.scenes.Scene259;
import com.zalnolia.scenes.Scene260;
import com.zalnolia.scenes.Scene261;
import com.zalnolia.scenes.Scene262;
import com.zalnolia.scenes.Scene263;
import com.zalnolia.scenes.Scene264;
import com.zalnolia.scenes.Scene265;
import com.zalnolia.scenes.Scene266;
import com.zalnolia.scenes.Scene267;
import com.zalnolia.scenes.Scene268;
import com.zalnolia.scenes.Scene269;
import com.zalnolia.scenes.Scene270;
import com.zalnolia.scenes.Scene271;
import com.zalnolia.scenes.Scene272;
import com.zalnolia.scenes.Scene273;
import com.zalnolia.scenes.Scene274;
import com.zalnolia.scenes.Scene275;
import com.zalnolia.scenes.Scene276;
import com.zalnolia.scenes.Scene277;
import com.zalnolia.scenes.Scene278;
import com.zalnolia.scenes.Scene279;
import com.zalnolia.scenes.Scene280;
import com.zalnolia.scenes.Scene281;
import com.zalnolia.scenes.Scene282;
import com.zalnolia.scenes.Scene283;
import com.zalnolia.scenes.Scene284;
import com.zalnolia.scenes.Scene285;
import com.zalnolia.scenes.Scene286;
import com.zalnolia.scenes.Scene287;
import com.zalnolia.scenes.Scene288;
import com.zalnolia.scenes.Scene289;
import com.zalnolia.scenes.Scene290;
import com.zalnolia.scenes.Scene291;
import com.zalnolia.scenes.Scene292;
import com.zalnolia.scenes.Scene293;
import com.zalnolia.scenes.Scene294;
import com.zalnolia.scenes.Scene295;
import com.zalnolia.scenes.Scene296;
import com.zalnolia.scenes.Scene297;
import com.zalnolia.scenes.Scene298;
import com.zalnolia.scenes.Scene299;
import com.zalnolia.scenes.Scene300;
import com.zalnolia.scenes.Scene301;
import com.zalnolia.scenes.Scene302;
import com.zalnolia.scenes.Scene303;
import com.zalnolia.scenes.Scene304;
import com.zalnolia.scenes.Scene305;
import com.zalnolia.scenes.Scene306;
import com.zalnolia.scenes.Scene307;
import com.zalnolia.scenes.Scene308;
import com.zalnolia.scenes.Scene309;
import com.zalnolia.scenes.Scene310;
import com.zalnolia.scenes.Scene311;
import com.zalnolia.scenes.Scene312;
import com.zalnolia.scenes.Scene313;
import com.zalnolia.scenes.Scene314;
import com.zalnolia.scenes.Scene315;
import com.zalnolia.scenes.Scene316;
import com.zalnolia.scenes.Scene317;
import com.zalnolia.scenes.Scene318;
import com.zalnolia.scenes.Scene319;
import com.zalnolia.scenes.Scene320;
import com.zalnolia.scenes.Scene321;
import com.zalnolia.scenes.Scene322;
import com.zalnolia.scenes.Scene323;

import java.util.Locale;

/**
 * Apart from the static instance and the design dimensions, every field lives on the single object
 * that getInstance hands out, so all scenes that go through getInstance see and change the same
 * viewport, progress, session and music state.
 */
public class GameManager {
    public enum MemoryInfoTypes {
        JavaHeap,
        NativeHeap
    }
    /**
     * Each constant selects one asset path in setSceneMusic, and the chosen constant is kept in
     * sceneMusicType so changeSceneMusic can tell whether a request names the track that is
     * already loaded. DEATH_THEME is the only type set to play once; all the others loop. A new
     * constant needs its own load call in initSceneMusic and its own case in setSceneMusic;
     * without a case, setSceneMusic leaves the previous track and type in place, and on a first
     * call sceneMusic is still null when setLooping runs.
     */
    public enum MusicTypes {
        MAIN_THEME,
        GAME_THEME,
        FIGHT_THEME,
        DEATH_THEME,
        INTRO_THEME,
        ENDING_HERO,
        ENDING_KILLER,
        ENDING_COWARD,
        SUBTITLES,
        MAP
    }

    //class variables
    private static GameManager instance;

    //game device screen metrics
    public static float basicWidth = 1920;
    /**
     * Design size of 1920 by 1080, a 16:9 frame, returned by getScreenWidth and getScreenHeight
     * whatever the real device resolution is. Both fields are public, static and mutable, so a
     * write from anywhere changes what every caller of those getters receives.
     */
    public static float basicHeight = 1080;

    //game render objects
    private FitViewport fitViewport;
    /**
     * Set only through setSpriteBatch and handed back by getSpriteBatch; the manager keeps the
     * reference and builds nothing itself, so it stays null until a caller assigns it.
     */
    private SpriteBatch spriteBatch;
    /**
     * Must be assigned through setAssetManager before initSceneMusic or any track change, because
     * both dereference it directly to queue and fetch the music files.
     */
    private AssetManager assetManager;
    /**
     * The stage most recently built by either setActiveGameStage overload. It can be null when the
     * requested number or name matched no scene, and getActiveGameStage then returns null to its
     * caller.
     */
    private Stage activeGameScene;

    //game tied objects
    private GameProgress gameProgress;
    /**
     * Null until getNewGameSession or gameSessionLoad assigns it; gameSessionSave calls getJSon on
     * it without a check, so one of those two must run first.
     */
    private GameSession gameSession;
    /**
     * Not read by any method; progress save and load use the "data" preferences key.
     */
    String gameProgressFileName = "stgs.dat";
    String gameSessionFile = "ssgs.dat";
    /**
     * Built together by initLocalizationBundles on the first getI18nBundle call, then reused on
     * every later call as long as both stay non-null.
     */
    private I18NBundle i18nBundleRu, i18nBundleEng;
    /**
     * Public and assigned from outside this class. gameProgressSave calls unlockAchievement on it
     * whenever any of the checked progress flags is true, so it has to be set before a save that
     * can reach one of those calls.
     */
    public GooglePlayServices googlePlayServices;

    //game music objects
    private Music sceneMusic;
    /**
     * Kept in step with sceneMusic by setSceneMusic, which assigns both together in every case; it
     * is null before the first track is chosen, and changeSceneMusic compares requests against it.
     */
    private MusicTypes sceneMusicType;
    /**
     * Volume applied to each track when setSceneMusic switches to it. No method here writes this
     * field, so every newly chosen track starts at 1.0f, the top of the 0 to 1 range that
     * Music.setVolume takes.
     */
    private float soundLevel = 1.0f;

    /**
     * Stores the loader that initSceneMusic queues files into and setSceneMusic fetches tracks
     * from; replacing it after music has been queued means later fetches go to the new manager.
     */
    public void setAssetManager(AssetManager inManager) {
        assetManager = inManager;
    }
    public AssetManager getAssetManager() {
        return assetManager;
    }

    /**
     * Replaces the in-memory progress object. getGameLanguage, getI18nBundle, getSceneMusicIsOn,
     * setSceneMusicOnOff, changeSceneMusic and setSceneMusic all read this field without a null
     * check, so it must be set here or by gameProgressLoad before any of them run.
     */
    public void setGameProgress(GameProgress inGameProgress){
        gameProgress = inGameProgress;
    }
    public GameProgress getGameProgress(){
        return gameProgress;
    }

    /**
     * Stores the viewport for later retrieval through getFitViewport; setActiveGameStage takes its
     * own viewport argument and does not read this field.
     */
    public void setViewport(FitViewport inViewport) {
        fitViewport = inViewport;
    }
    public FitViewport getFitViewport(){
        return fitViewport;
    }

    public void setSpriteBatch(SpriteBatch spriteBatch) {
        this.spriteBatch = spriteBatch;
    }
    public SpriteBatch getSpriteBatch() {
        return spriteBatch;
    }

    /**
     * Returns the fixed design height from basicHeight, not the device's pixel height, so layout
     * math built on it stays in the 1920 by 1080 frame whatever screen the game runs on.
     */
    public float getScreenHeight() {
        return basicHeight;
    }
    public float getScreenWidth() {
        return basicWidth;
    }

    /**
     * Maps an achievement key to the ID passed to the play services. The input is compared
     * case-insensitively against each known key, and the last matching branch sets the result;
     * since every key is distinct, at most one branch can match. For example "ACHIEVEMENTRAT"
     * matches "achievementRat" and yields "YOUR_ACHIEVEMENT_ID_RAT". A key that matches nothing
     * returns the initial empty string unchanged, and a null argument throws NullPointerException
     * at the first equalsIgnoreCase call.
     */
    public String getAchievementStr(String in_ach_str) {
        String achString = "";

        // These are separate if statements rather than an else-if chain, so every call runs all
        // the comparisons even after a match; adding a key means adding another block with a key
        // spelled differently from all the others.
        if (in_ach_str.equalsIgnoreCase("achievementSuperHero")) {
            achString = "YOUR_ACHIEVEMENT_ID_SUPER_HERO";
        }
        // The IDs for this key and the next two are also unlocked directly by gameProgressSave
        // from the death-scene flags, so they can be reached both through this lookup and without
        // it.
        if (in_ach_str.equalsIgnoreCase("achievementManWhoMeetDeath")) {
            achString = "YOUR_ACHIEVEMENT_ID_MAN_WHO_MEET_DEATH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementManBelovedByDeath")) {
            achString = "YOUR_ACHIEVEMENT_ID_MAN_BELOVED_BY_DEATH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementDeadMan")) {
            achString = "YOUR_ACHIEVEMENT_ID_DEAD_MAN";
        }
        if (in_ach_str.equalsIgnoreCase("achievementGreatestHero")) {
            achString = "YOUR_ACHIEVEMENT_ID_GREATEST_HERO";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSerialKiller")) {
            achString = "YOUR_ACHIEVEMENT_ID_SERIAL_KILLER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementPirfulCoward")) {
            achString = "YOUR_ACHIEVEMENT_ID_PIRFUL_COWARD";
        }
        // This ID and the next two are the same ones gameProgressSave unlocks from the 30, 60 and
        // 100 percent visited flags.
        if (in_ach_str.equalsIgnoreCase("achievementAmateur")) {
            achString = "YOUR_ACHIEVEMENT_ID_AMATEUR";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSeeker")) {
            achString = "YOUR_ACHIEVEMENT_ID_SEEKER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAdventurer")) {
            achString = "YOUR_ACHIEVEMENT_ID_ADVENTURER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSkeletonGuards")) {
            achString = "YOUR_ACHIEVEMENT_ID_SKELETON_GUARDS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementBorov")) {
            achString = "YOUR_ACHIEVEMENT_ID_BOROV";
        }
        if (in_ach_str.equalsIgnoreCase("achievementBlacksmith")) {
            achString = "YOUR_ACHIEVEMENT_ID_BLACKSMITH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementLibrarian")) {
            achString = "YOUR_ACHIEVEMENT_ID_LIBRARIAN";
        }
        if (in_ach_str.equalsIgnoreCase("achievementCockroach")) {
            achString = "YOUR_ACHIEVEMENT_ID_COCKROACH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementTimbernator")) {
            achString = "YOUR_ACHIEVEMENT_ID_TIMBERNATOR";
        }
        if (in_ach_str.equalsIgnoreCase("achievementIronHolem")) {
            achString = "YOUR_ACHIEVEMENT_ID_IRON_HOLEM";
        }
        if (in_ach_str.equalsIgnoreCase("achievementFedorTheKruker")) {
            achString = "YOUR_ACHIEVEMENT_ID_FEDOR_THE_KRUKER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementCook")) {
            achString = "YOUR_ACHIEVEMENT_ID_COOK";
        }
        if (in_ach_str.equalsIgnoreCase("achievementRat")) {
            achString = "YOUR_ACHIEVEMENT_ID_RAT";
        }
        if (in_ach_str.equalsIgnoreCase("achievementShark")) {
            achString = "YOUR_ACHIEVEMENT_ID_SHARK";
        }
        if (in_ach_str.equalsIgnoreCase("achievementWildFlower")) {
            achString = "YOUR_ACHIEVEMENT_ID_WILD_FLOWER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAlienZet")) {
            achString = "YOUR_ACHIEVEMENT_ID_ALIEN_ZET";
        }
        if (in_ach_str.equalsIgnoreCase("achievementOldNecromancer")) {
            achString = "YOUR_ACHIEVEMENT_ID_OLD_NECROMANCER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSuccubus")) {
            achString = "YOUR_ACHIEVEMENT_ID_SUCCUBUS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAstralDemon")) {
            achString = "YOUR_ACHIEVEMENT_ID_ASTRAL_DEMON";
        }
        if (in_ach_str.equalsIgnoreCase("achievementTheWitch")) {
            achString = "YOUR_ACHIEVEMENT_ID_THE_WITCH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementMinotaurus")) {
            achString = "YOUR_ACHIEVEMENT_ID_MINOTAURUS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementLordNeoi")) {
            achString = "YOUR_ACHIEVEMENT_ID_LORD_NEOI";
        }
        if (in_ach_str.equalsIgnoreCase("achievementCalmar")) {
            achString = "YOUR_ACHIEVEMENT_ID_CALMAR";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSpider")) {
            achString = "YOUR_ACHIEVEMENT_ID_SPIDER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementStinky")) {
            achString = "YOUR_ACHIEVEMENT_ID_STINKY";
        }
        if (in_ach_str.equalsIgnoreCase("achievementButcher")) {
            achString = "YOUR_ACHIEVEMENT_ID_BUTCHER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSlug")) {
            achString = "YOUR_ACHIEVEMENT_ID_SLUG";
        }
        if (in_ach_str.equalsIgnoreCase("achievementCerebrus")) {
            achString = "YOUR_ACHIEVEMENT_ID_CEREBRUS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementOverseer")) {
            achString = "YOUR_ACHIEVEMENT_ID_OVERSEER";
        }
        // Matched by whole-string equality, so this key does not collide with
        // "achievementLordNeoi" above even though one is a prefix of the other; a prefix or
        // contains test would make the shorter key match both.
        if (in_ach_str.equalsIgnoreCase("achievementLordNeoiv")) {
            achString = "YOUR_ACHIEVEMENT_ID_LORD_NEOIV";
        }
        if (in_ach_str.equalsIgnoreCase("achievementLordOfNecromancers")) {
            achString = "YOUR_ACHIEVEMENT_ID_LORD_OF_NECROMANCERS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementFriendOfGhost")) {
            achString = "YOUR_ACHIEVEMENT_ID_FRIEND_OF_GHOST";
        }
        if (in_ach_str.equalsIgnoreCase("achievementDontTouchGans")) {
            achString = "YOUR_ACHIEVEMENT_ID_DONT_TOUCH_GANS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSaviorOfTheGalaxy")) {
            achString = "YOUR_ACHIEVEMENT_ID_SAVIOR_OF_THE_GALAXY";
        }
        if (in_ach_str.equalsIgnoreCase("achievementOldBones")) {
            achString = "YOUR_ACHIEVEMENT_ID_OLD_BONES";
        }
        if (in_ach_str.equalsIgnoreCase("achievementRespectableReader")) {
            achString = "YOUR_ACHIEVEMENT_ID_RESPECTABLE_READER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementZetFriend")) {
            achString = "YOUR_ACHIEVEMENT_ID_ZET_FRIEND";
        }
        if (in_ach_str.equalsIgnoreCase("achievementNiceDog")) {
            achString = "YOUR_ACHIEVEMENT_ID_NICE_DOG";
        }
        if (in_ach_str.equalsIgnoreCase("achievementWarehouseDiscovery")) {
            achString = "YOUR_ACHIEVEMENT_ID_WAREHOUSE_DISCOVERY";
        }
        if (in_ach_str.equalsIgnoreCase("achievementStinkyFriend")) {
            achString = "YOUR_ACHIEVEMENT_ID_STINKY_FRIEND";
        }
        if (in_ach_str.equalsIgnoreCase("achievementStrangeCocoon")) {
            achString = "YOUR_ACHIEVEMENT_ID_STRANGE_COCOON";
        }
        if (in_ach_str.equalsIgnoreCase("achievementEagle")) {
            achString = "YOUR_ACHIEVEMENT_ID_EAGLE";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAvenger")) {
            achString = "YOUR_ACHIEVEMENT_ID_AVENGER";
        }
        if (in_ach_str.equalsIgnoreCase("achievementBookFriend")) {
            achString = "YOUR_ACHIEVEMENT_ID_BOOK_FRIEND";
        }
        if (in_ach_str.equalsIgnoreCase("achievementCurious")) {
            achString = "YOUR_ACHIEVEMENT_ID_CURIOUS";
        }
        if (in_ach_str.equalsIgnoreCase("achievementILoveAmsterdam")) {
            achString = "YOUR_ACHIEVEMENT_ID_I_LOVE_AMSTERDAM";
        }
        if (in_ach_str.equalsIgnoreCase("achievementINeedToTerapist")) {
            achString = "YOUR_ACHIEVEMENT_ID_I_NEED_TO_TERAPIST";
        }
        if (in_ach_str.equalsIgnoreCase("achievementLaunchOnTime")) {
            achString = "YOUR_ACHIEVEMENT_ID_LAUNCH_ON_TIME";
        }
        if (in_ach_str.equalsIgnoreCase("achievementJustLikeInSchool")) {
            achString = "YOUR_ACHIEVEMENT_ID_JUST_LIKE_IN_SCHOOL";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAtDepth")) {
            achString = "YOUR_ACHIEVEMENT_ID_AT_DEPTH";
        }
        if (in_ach_str.equalsIgnoreCase("achievementMaestro")) {
            achString = "YOUR_ACHIEVEMENT_ID_MAESTRO";
        }
        if (in_ach_str.equalsIgnoreCase("achievementDearCapitan")) {
            achString = "YOUR_ACHIEVEMENT_ID_DEAR_CAPITAN";
        }
        if (in_ach_str.equalsIgnoreCase("achievementDogGuardian")) {
            achString = "YOUR_ACHIEVEMENT_ID_DOG_GUARDIAN";
        }
        if (in_ach_str.equalsIgnoreCase("achievementGhostGuardian")) {
            achString = "YOUR_ACHIEVEMENT_ID_GHOST_GUARDIAN";
        }
        if (in_ach_str.equalsIgnoreCase("achievementMysteryFriend")) {
            achString = "YOUR_ACHIEVEMENT_ID_MYSTERY_FRIEND";
        }
        if (in_ach_str.equalsIgnoreCase("achievementAlienShield")) {
            achString = "YOUR_ACHIEVEMENT_ID_ALIEN_SHIELD";
        }
        if (in_ach_str.equalsIgnoreCase("achievementSniperShoot")) {
            achString = "YOUR_ACHIEVEMENT_ID_SNIPER_SHOOT";
        }
        if (in_ach_str.equalsIgnoreCase("achievementYouOweThemAll")) {
            achString = "YOUR_ACHIEVEMENT_ID_YOU_OWE_THEM_ALL";
        }
        // Maps to the same ID that gameProgressSave unlocks when the god mode flag is ready.
        if (in_ach_str.equalsIgnoreCase("achievementGodMode")) {
            achString = "YOUR_ACHIEVEMENT_ID_GOD_MODE";
        }
        if (in_ach_str.equalsIgnoreCase("achievementUndergroundWorm")) {
            achString = "YOUR_ACHIEVEMENT_ID_UNDERGROUND_WORM";
        }

        // Holds the ID set by the single matching branch, or the initial value when no key
        // matched.
        return achString;
    }

    //constructor
    private GameManager() {
        //nothing
    }

    /**
     * Writes the whole progress object as one JSON string and then unlocks achievements whose
     * conditions the progress object reports as met. The flags are checked on every save, so while
     * a flag stays true its unlockAchievement call is repeated each time this runs. Requires
     * gameProgress and googlePlayServices to be set; the first is dereferenced for the JSON and
     * the flags, the second for each unlock that fires.
     */
    public void gameProgressSave() {
        // Progress and session share this one preferences store under different keys, so a flush
        // here also writes any pending session value and the reverse.
        Preferences prefs = Gdx.app.getPreferences("swb_dat.dat");
        //store JSon in String Value
        prefs.putString("data",  getGameProgress().getJSon());
        //persist
        prefs.flush();

        // Saving to preferences comes first, so the progress is flushed before any service call is
        // made. Each flag check below is independent, so one save can unlock several IDs at once;
        // if both the 30 and the 60 percent visited getters return true, both IDs are sent on the
        // same save.
        if (getGameProgress().getIsGodModeAchReady())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_GOD_MODE");
        }
        // Visit-coverage tiers: each getter is tested separately, so a higher tier never
        // suppresses the unlock of a lower one.
        if (getGameProgress().getScenes30PercentVisited())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_AMATEUR");
        }
        if (getGameProgress().getScenes60PercentVisited())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_SEEKER");
        }
        if (getGameProgress().getScenes100PercentVisited())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_ADVENTURER");
        }

        // Same tiered pattern as the visit checks, driven by the death-scene getters of the
        // progress object.
        if (getGameProgress().getDeath30ScenesVisited())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_MAN_WHO_MEET_DEATH");
        }
        if (getGameProgress().getDeath60ScenesVisited())
        {
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_MAN_BELOVED_BY_DEATH");
        }
        if (getGameProgress().getDeath100ScenesVisited())
        {
            // Last of the unlock checks; nothing after it touches the preferences, so a failing
            // service call here cannot undo the flushed save.
            googlePlayServices.unlockAchievement("YOUR_ACHIEVEMENT_ID_DEAD_MAN");
        }
    }

    /**
     * Reads progress from the "data" key of the "swb_dat.dat" preferences that gameProgressSave
     * writes.
     */
    public void gameProgressLoad() {
        //read data from preferences
        //String Value
        String gameProgressInJSonFormat = Gdx.app.getPreferences("swb_dat.dat").getString("data");
        //read JSon and restore entire object
        Json json = new Json();
        // Json.fromJson builds a new GameProgress and the field is pointed at it, so any code that
        // kept a reference to the previous progress object goes on seeing the old values rather
        // than the loaded ones.
        gameProgress = json.fromJson(GameProgress.class, gameProgressInJSonFormat);
    }

    /**
     * Returns the raw language setting stored in progress; getI18nBundle compares this same string
     * against "Russian" and "English" when it picks a bundle.
     */
    public String getGameLanguage(){
        return gameProgress.getSettingsLang();
    }

    public GameSession getGameSession() {
        return gameSession;
    }

    /**
     * Despite the get prefix, returns nothing: it replaces the current session with a fresh
     * GameSession. The previous session is dropped and only survives if gameSessionSave stored it
     * under "data_session" beforehand.
     */
    public void getNewGameSession(){
        gameSession = new GameSession();
    }

    /**
     * Mirrors gameProgressSave for the session: one JSON string under the "data_session" key of
     * the shared store, flushed at once, with no achievement checks. getGameSession must not be
     * null here.
     */
    public void gameSessionSave() {
        Preferences prefs = Gdx.app.getPreferences("swb_dat.dat");
        //store JSon in String Value
        prefs.putString("data_session",  getGameSession().getJSon());
        //persist
        prefs.flush();
    }

    /**
     * Replaces gameSession with a new object built by Json.fromJson from the "data_session"
     * string, so as with progress, earlier holders of the old session object do not see the loaded
     * values.
     */
    public void gameSessionLoad() {
        String gameSessionInJSonFormat = Gdx.app.getPreferences("swb_dat.dat").getString("data_session");
        Json json = new Json();
        gameSession = json.fromJson(GameSession.class, gameSessionInJSonFormat);
    }

    /**
     * Both bundles come from the same base path "i18n/GameStrings"; I18NBundle.createBundle looks
     * for the most specific properties file for each locale and falls back to less specific ones
     * and then the base file, so a locale without its own file still yields a bundle.
     */
    private void initLocalizationBundles() {
        FileHandle baseFileHandle = Gdx.files.internal("i18n/GameStrings");
        Locale locale_ru = new Locale("ru","RU");
        Locale locale_eng = new Locale("en","EN");

        i18nBundleRu = I18NBundle.createBundle(baseFileHandle, locale_ru);
        i18nBundleEng = I18NBundle.createBundle(baseFileHandle, locale_eng);
    }

    /**
     * Returns the bundle that matches the language stored in progress, building both bundles first
     * if either is missing. Requires gameProgress to be set and its language string to be
     * non-null, since equalsIgnoreCase is called on it directly.
     */
    public I18NBundle getI18nBundle(){
        I18NBundle retBundle;

        String settingsLang = gameProgress.getSettingsLang();

        boolean emptyBundle = false;
        // Either missing bundle triggers a rebuild of both, so the pair is always created together
        // and the first call pays the cost of reading both sets of files.
        if (i18nBundleRu == null) emptyBundle = true;
        if (i18nBundleEng == null) emptyBundle = true;

        if (emptyBundle){
            initLocalizationBundles();
        }

        // The comparison ignores case: "russian" or "RUSSIAN" selects the Russian bundle,
        // "English" selects the English one.
        if(settingsLang.equalsIgnoreCase("Russian")){
            retBundle = i18nBundleRu;
        } else if(settingsLang.equalsIgnoreCase("English")){
            retBundle = i18nBundleEng;
        } else {
            // Any other value, such as "German", falls back to the English bundle, so callers
            // always get one of the two bundles once they are built.
            retBundle = i18nBundleEng;
        }
        return retBundle;
    }

    /**
     * Builds a fresh stage for a named, non-numbered scene and makes it both the active stage and
     * the input target. A name that matches nothing leaves the active stage null, and that null is
     * then passed on as the input processor.
     */
    public void setActiveGameStage(String stageString, Viewport viewport, Batch batch) {
        activeGameScene = getStageByString(stageString, viewport, batch);
        // Registering the stage as input processor sends touch and key events to the new scene;
        // the scene that was active before stops receiving input from this point.
        Gdx.input.setInputProcessor(activeGameScene);
    }

    /**
     * Same as the name-based overload but for numbered story scenes; each call constructs a new
     * stage object even when the same number was active just before.
     */
    public void setActiveGameStage(int stageNumber, Viewport viewport, Batch batch) {
        activeGameScene = getStageByNumber(stageNumber, viewport, batch);
        Gdx.input.setInputProcessor(activeGameScene);
    }

    /**
     * Returns whatever the last setActiveGameStage call stored, which is null before any call or
     * after a number or name that matched no scene.
     */
    public Stage getActiveGameStage() {
        return activeGameScene;
    }

    /**
     * Builds the story scene whose class number equals the argument: the number is padded to three
     * digits, so 7 builds Scene007 and 123 builds Scene123. Every valid number from 0 to 323 has
     * its own case, and each case passes the same viewport and batch to the scene constructor. A
     * new scene class needs both an import and a case here.
     */
    private Stage getStageByNumber(int gameSceneNumber, Viewport viewport, Batch batch) {
        Stage stage;

        switch (gameSceneNumber) {
            // Cases are listed in ascending order with no gaps, so the valid range is exactly 0
            // through 323.
            case 0:
                stage = new Scene000(viewport, batch);
                break;
            case 1:
                stage = new Scene001(viewport, batch);
                break;
            case 2:
                stage = new Scene002(viewport, batch);
                break;
            case 3:
                stage = new Scene003(viewport, batch);
                break;
            case 4:
                stage = new Scene004(viewport, batch);
                break;
            case 5:
                stage = new Scene005(viewport, batch);
                break;
            case 6:
                stage = new Scene006(viewport, batch);
                break;
            case 7:
                stage = new Scene007(viewport, batch);
                break;
            case 8:
                stage = new Scene008(viewport, batch);
                break;
            case 9:
                stage = new Scene009(viewport, batch);
                break;
            case 10:
                stage = new Scene010(viewport, batch);
                break;
            case 11:
                stage = new Scene011(viewport, batch);
                break;
            case 12:
                stage = new Scene012(viewport, batch);
                break;
            case 13:
                stage = new Scene013(viewport, batch);
                break;
            case 14:
                stage = new Scene014(viewport, batch);
                break;
            case 15:
                stage = new Scene015(viewport, batch);
                break;
            case 16:
                stage = new Scene016(viewport, batch);
                break;
            case 17:
                stage = new Scene017(viewport, batch);
                break;
            case 18:
                stage = new Scene018(viewport, batch);
                break;
            case 19:
                stage = new Scene019(viewport, batch);
                break;
            case 20:
                stage = new Scene020(viewport, batch);
                break;
            case 21:
                stage = new Scene021(viewport, batch);
                break;
            case 22:
                stage = new Scene022(viewport, batch);
                break;
            case 23:
                stage = new Scene023(viewport, batch);
                break;
            case 24:
                stage = new Scene024(viewport, batch);
                break;
            case 25:
                stage = new Scene025(viewport, batch);
                break;
            case 26:
                stage = new Scene026(viewport, batch);
                break;
            case 27:
                stage = new Scene027(viewport, batch);
                break;
            case 28:
                stage = new Scene028(viewport, batch);
                break;
            case 29:
                stage = new Scene029(viewport, batch);
                break;
            case 30:
                stage = new Scene030(viewport, batch);
                break;
            case 31:
                stage = new Scene031(viewport, batch);
                break;
            case 32:
                stage = new Scene032(viewport, batch);
                break;
            case 33:
                stage = new Scene033(viewport, batch);
                break;
            case 34:
                stage = new Scene034(viewport, batch);
                break;
            case 35:
                stage = new Scene035(viewport, batch);
                break;
            case 36:
                stage = new Scene036(viewport, batch);
                break;
            case 37:
                stage = new Scene037(viewport, batch);
                break;
            case 38:
                stage = new Scene038(viewport, batch);
                break;
            case 39:
                stage = new Scene039(viewport, batch);
                break;
            case 40:
                stage = new Scene040(viewport, batch);
                break;
            case 41:
                stage = new Scene041(viewport, batch);
                break;
            case 42:
                stage = new Scene042(viewport, batch);
                break;
            case 43:
                stage = new Scene043(viewport, batch);
                break;
            case 44:
                stage = new Scene044(viewport, batch);
                break;
            case 45:
                stage = new Scene045(viewport, batch);
                break;
            case 46:
                stage = new Scene046(viewport, batch);
                break;
            case 47:
                stage = new Scene047(viewport, batch);
                break;
            case 48:
                stage = new Scene048(viewport, batch);
                break;
            case 49:
                stage = new Scene049(viewport, batch);
                break;
            case 50:
                stage = new Scene050(viewport, batch);
                break;
            case 51:
                stage = new Scene051(viewport, batch);
                break;
            case 52:
                stage = new Scene052(viewport, batch);
                break;
            case 53:
                stage = new Scene053(viewport, batch);
                break;
            case 54:
                stage = new Scene054(viewport, batch);
                break;
            case 55:
                stage = new Scene055(viewport, batch);
                break;
            case 56:
                stage = new Scene056(viewport, batch);
                break;
            case 57:
                stage = new Scene057(viewport, batch);
                break;
            case 58:
                stage = new Scene058(viewport, batch);
                break;
            case 59:
                stage = new Scene059(viewport, batch);
                break;
            case 60:
                stage = new Scene060(viewport, batch);
                break;
            case 61:
                stage = new Scene061(viewport, batch);
                break;
            case 62:
                stage = new Scene062(viewport, batch);
                break;
            case 63:
                stage = new Scene063(viewport, batch);
                break;
            case 64:
                stage = new Scene064(viewport, batch);
                break;
            case 65:
                stage = new Scene065(viewport, batch);
                break;
            case 66:
                stage = new Scene066(viewport, batch);
                break;
            case 67:
                stage = new Scene067(viewport, batch);
                break;
            case 68:
                stage = new Scene068(viewport, batch);
                break;
            case 69:
                stage = new Scene069(viewport, batch);
                break;
            case 70:
                stage = new Scene070(viewport, batch);
                break;
            case 71:
                stage = new Scene071(viewport, batch);
                break;
            case 72:
                stage = new Scene072(viewport, batch);
                break;
            case 73:
                stage = new Scene073(viewport, batch);
                break;
            case 74:
                stage = new Scene074(viewport, batch);
                break;
            case 75:
                stage = new Scene075(viewport, batch);
                break;
            case 76:
                stage = new Scene076(viewport, batch);
                break;
            case 77:
                stage = new Scene077(viewport, batch);
                break;
            case 78:
                stage = new Scene078(viewport, batch);
                break;
            case 79:
                stage = new Scene079(viewport, batch);
                break;
            case 80:
                stage = new Scene080(viewport, batch);
                break;
            case 81:
                stage = new Scene081(viewport, batch);
                break;
            case 82:
                stage = new Scene082(viewport, batch);
                break;
            case 83:
                stage = new Scene083(viewport, batch);
                break;
            case 84:
                stage = new Scene084(viewport, batch);
                break;
            case 85:
                stage = new Scene085(viewport, batch);
                break;
            case 86:
                stage = new Scene086(viewport, batch);
                break;
            case 87:
                stage = new Scene087(viewport, batch);
                break;
            case 88:
                stage = new Scene088(viewport, batch);
                break;
            case 89:
                stage = new Scene089(viewport, batch);
                break;
            case 90:
                stage = new Scene090(viewport, batch);
                break;
            case 91:
                stage = new Scene091(viewport, batch);
                break;
            case 92:
                stage = new Scene092(viewport, batch);
                break;
            case 93:
                stage = new Scene093(viewport, batch);
                break;
            case 94:
                stage = new Scene094(viewport, batch);
                break;
            case 95:
                stage = new Scene095(viewport, batch);
                break;
            case 96:
                stage = new Scene096(viewport, batch);
                break;
            case 97:
                stage = new Scene097(viewport, batch);
                break;
            case 98:
                stage = new Scene098(viewport, batch);
                break;
            case 99:
                stage = new Scene099(viewport, batch);
                break;
            case 100:
                stage = new Scene100(viewport, batch);
                break;
            case 101:
                stage = new Scene101(viewport, batch);
                break;
            case 102:
                stage = new Scene102(viewport, batch);
                break;
            case 103:
                stage = new Scene103(viewport, batch);
                break;
            case 104:
                stage = new Scene104(viewport, batch);
                break;
            case 105:
                stage = new Scene105(viewport, batch);
                break;
            case 106:
                stage = new Scene106(viewport, batch);
                break;
            case 107:
                stage = new Scene107(viewport, batch);
                break;
            case 108:
                stage = new Scene108(viewport, batch);
                break;
            case 109:
                stage = new Scene109(viewport, batch);
                break;
            case 110:
                stage = new Scene110(viewport, batch);
                break;
            case 111:
                stage = new Scene111(viewport, batch);
                break;
            case 112:
                stage = new Scene112(viewport, batch);
                break;
            case 113:
                stage = new Scene113(viewport, batch);
                break;
            case 114:
                stage = new Scene114(viewport, batch);
                break;
            case 115:
                stage = new Scene115(viewport, batch);
                break;
            case 116:
                stage = new Scene116(viewport, batch);
                break;
            case 117:
                stage = new Scene117(viewport, batch);
                break;
            case 118:
                stage = new Scene118(viewport, batch);
                break;
            case 119:
                stage = new Scene119(viewport, batch);
                break;
            case 120:
                stage = new Scene120(viewport, batch);
                break;
            case 121:
                stage = new Scene121(viewport, batch);
                break;
            case 122:
                stage = new Scene122(viewport, batch);
                break;
            case 123:
                stage = new Scene123(viewport, batch);
                break;
            case 124:
                stage = new Scene124(viewport, batch);
                break;
            case 125:
                stage = new Scene125(viewport, batch);
                break;
            case 126:
                stage = new Scene126(viewport, batch);
                break;
            case 127:
                stage = new Scene127(viewport, batch);
                break;
            case 128:
                stage = new Scene128(viewport, batch);
                break;
            case 129:
                stage = new Scene129(viewport, batch);
                break;
            case 130:
                stage = new Scene130(viewport, batch);
                break;
            case 131:
                stage = new Scene131(viewport, batch);
                break;
            case 132:
                stage = new Scene132(viewport, batch);
                break;
            case 133:
                stage = new Scene133(viewport, batch);
                break;
            case 134:
                stage = new Scene134(viewport, batch);
                break;
            case 135:
                stage = new Scene135(viewport, batch);
                break;
            case 136:
                stage = new Scene136(viewport, batch);
                break;
            case 137:
                stage = new Scene137(viewport, batch);
                break;
            case 138:
                stage = new Scene138(viewport, batch);
                break;
            case 139:
                stage = new Scene139(viewport, batch);
                break;
            case 140:
                stage = new Scene140(viewport, batch);
                break;
            case 141:
                stage = new Scene141(viewport, batch);
                break;
            case 142:
                stage = new Scene142(viewport, batch);
                break;
            case 143:
                stage = new Scene143(viewport, batch);
                break;
            case 144:
                stage = new Scene144(viewport, batch);
                break;
            case 145:
                stage = new Scene145(viewport, batch);
                break;
            case 146:
                stage = new Scene146(viewport, batch);
                break;
            case 147:
                stage = new Scene147(viewport, batch);
                break;
            case 148:
                stage = new Scene148(viewport, batch);
                break;
            case 149:
                stage = new Scene149(viewport, batch);
                break;
            case 150:
                stage = new Scene150(viewport, batch);
                break;
            case 151:
                stage = new Scene151(viewport, batch);
                break;
            case 152:
                stage = new Scene152(viewport, batch);
                break;
            case 153:
                stage = new Scene153(viewport, batch);
                break;
            case 154:
                stage = new Scene154(viewport, batch);
                break;
            case 155:
                stage = new Scene155(viewport, batch);
                break;
            case 156:
                stage = new Scene156(viewport, batch);
                break;
            case 157:
                stage = new Scene157(viewport, batch);
                break;
            case 158:
                stage = new Scene158(viewport, batch);
                break;
            case 159:
                stage = new Scene159(viewport, batch);
                break;
            case 160:
                stage = new Scene160(viewport, batch);
                break;
            case 161:
                stage = new Scene161(viewport, batch);
                break;
            case 162:
                stage = new Scene162(viewport, batch);
                break;
            case 163:
                stage = new Scene163(viewport, batch);
                break;
            case 164:
                stage = new Scene164(viewport, batch);
                break;
            case 165:
                stage = new Scene165(viewport, batch);
                break;
            case 166:
                stage = new Scene166(viewport, batch);
                break;
            case 167:
                stage = new Scene167(viewport, batch);
                break;
            case 168:
                stage = new Scene168(viewport, batch);
                break;
            case 169:
                stage = new Scene169(viewport, batch);
                break;
            case 170:
                stage = new Scene170(viewport, batch);
                break;
            case 171:
                stage = new Scene171(viewport, batch);
                break;
            case 172:
                stage = new Scene172(viewport, batch);
                break;
            case 173:
                stage = new Scene173(viewport, batch);
                break;
            case 174:
                stage = new Scene174(viewport, batch);
                break;
            case 175:
                stage = new Scene175(viewport, batch);
                break;
            case 176:
                stage = new Scene176(viewport, batch);
                break;
            case 177:
                stage = new Scene177(viewport, batch);
                break;
            case 178:
                stage = new Scene178(viewport, batch);
                break;
            case 179:
                stage = new Scene179(viewport, batch);
                break;
            case 180:
                stage = new Scene180(viewport, batch);
                break;
            case 181:
                stage = new Scene181(viewport, batch);
                break;
            case 182:
                stage = new Scene182(viewport, batch);
                break;
            case 183:
                stage = new Scene183(viewport, batch);
                break;
            case 184:
                stage = new Scene184(viewport, batch);
                break;
            case 185:
                stage = new Scene185(viewport, batch);
                break;
            case 186:
                stage = new Scene186(viewport, batch);
                break;
            case 187:
                stage = new Scene187(viewport, batch);
                break;
            case 188:
                stage = new Scene188(viewport, batch);
                break;
            case 189:
                stage = new Scene189(viewport, batch);
                break;
            case 190:
                stage = new Scene190(viewport, batch);
                break;
            case 191:
                stage = new Scene191(viewport, batch);
                break;
            case 192:
                stage = new Scene192(viewport, batch);
                break;
            case 193:
                stage = new Scene193(viewport, batch);
                break;
            case 194:
                stage = new Scene194(viewport, batch);
                break;
            case 195:
                stage = new Scene195(viewport, batch);
                break;
            case 196:
                stage = new Scene196(viewport, batch);
                break;
            case 197:
                stage = new Scene197(viewport, batch);
                break;
            case 198:
                stage = new Scene198(viewport, batch);
                break;
            case 199:
                stage = new Scene199(viewport, batch);
                break;
            case 200:
                stage = new Scene200(viewport, batch);
                break;
            case 201:
                stage = new Scene201(viewport, batch);
                break;
            case 202:
                stage = new Scene202(viewport, batch);
                break;
            case 203:
                stage = new Scene203(viewport, batch);
                break;
            case 204:
                stage = new Scene204(viewport, batch);
                break;
            case 205:
                stage = new Scene205(viewport, batch);
                break;
            case 206:
                stage = new Scene206(viewport, batch);
                break;
            case 207:
                stage = new Scene207(viewport, batch);
                break;
            case 208:
                stage = new Scene208(viewport, batch);
                break;
            case 209:
                stage = new Scene209(viewport, batch);
                break;
            case 210:
                stage = new Scene210(viewport, batch);
                break;
            case 211:
                stage = new Scene211(viewport, batch);
                break;
            case 212:
                stage = new Scene212(viewport, batch);
                break;
            case 213:
                stage = new Scene213(viewport, batch);
                break;
            case 214:
                stage = new Scene214(viewport, batch);
                break;
            case 215:
                stage = new Scene215(viewport, batch);
                break;
            case 216:
                stage = new Scene216(viewport, batch);
                break;
            case 217:
                stage = new Scene217(viewport, batch);
                break;
            case 218:
                stage = new Scene218(viewport, batch);
                break;
            case 219:
                stage = new Scene219(viewport, batch);
                break;
            case 220:
                stage = new Scene220(viewport, batch);
                break;
            case 221:
                stage = new Scene221(viewport, batch);
                break;
            case 222:
                stage = new Scene222(viewport, batch);
                break;
            case 223:
                stage = new Scene223(viewport, batch);
                break;
            case 224:
                stage = new Scene224(viewport, batch);
                break;
            case 225:
                stage = new Scene225(viewport, batch);
                break;
            case 226:
                stage = new Scene226(viewport, batch);
                break;
            case 227:
                stage = new Scene227(viewport, batch);
                break;
            case 228:
                stage = new Scene228(viewport, batch);
                break;
            case 229:
                stage = new Scene229(viewport, batch);
                break;
            case 230:
                stage = new Scene230(viewport, batch);
                break;
            case 231:
                stage = new Scene231(viewport, batch);
                break;
            case 232:
                stage = new Scene232(viewport, batch);
                break;
            case 233:
                stage = new Scene233(viewport, batch);
                break;
            case 234:
                stage = new Scene234(viewport, batch);
                break;
            case 235:
                stage = new Scene235(viewport, batch);
                break;
            case 236:
                stage = new Scene236(viewport, batch);
                break;
            case 237:
                stage = new Scene237(viewport, batch);
                break;
            case 238:
                stage = new Scene238(viewport, batch);
                break;
            case 239:
                stage = new Scene239(viewport, batch);
                break;
            case 240:
                stage = new Scene240(viewport, batch);
                break;
            case 241:
                stage = new Scene241(viewport, batch);
                break;
            case 242:
                stage = new Scene242(viewport, batch);
                break;
            case 243:
                stage = new Scene243(viewport, batch);
                break;
            case 244:
                stage = new Scene244(viewport, batch);
                break;
            case 245:
                stage = new Scene245(viewport, batch);
                break;
            case 246:
                stage = new Scene246(viewport, batch);
                break;
            case 247:
                stage = new Scene247(viewport, batch);
                break;
            case 248:
                stage = new Scene248(viewport, batch);
                break;
            case 249:
                stage = new Scene249(viewport, batch);
                break;
            case 250:
                stage = new Scene250(viewport, batch);
                break;
            case 251:
                stage = new Scene251(viewport, batch);
                break;
            case 252:
                stage = new Scene252(viewport, batch);
                break;
            case 253:
                stage = new Scene253(viewport, batch);
                break;
            case 254:
                stage = new Scene254(viewport, batch);
                break;
            case 255:
                stage = new Scene255(viewport, batch);
                break;
            case 256:
                stage = new Scene256(viewport, batch);
                break;
            case 257:
                stage = new Scene257(viewport, batch);
                break;
            case 258:
                stage = new Scene258(viewport, batch);
                break;
            case 259:
                stage = new Scene259(viewport, batch);
                break;
            case 260:
                stage = new Scene260(viewport, batch);
                break;
            case 261:
                stage = new Scene261(viewport, batch);
                break;
            case 262:
                stage = new Scene262(viewport, batch);
                break;
            case 263:
                stage = new Scene263(viewport, batch);
                break;
            case 264:
                stage = new Scene264(viewport, batch);
                break;
            case 265:
                stage = new Scene265(viewport, batch);
                break;
            case 266:
                stage = new Scene266(viewport, batch);
                break;
            case 267:
                stage = new Scene267(viewport, batch);
                break;
            case 268:
                stage = new Scene268(viewport, batch);
                break;
            case 269:
                stage = new Scene269(viewport, batch);
                break;
            case 270:
                stage = new Scene270(viewport, batch);
                break;
            case 271:
                stage = new Scene271(viewport, batch);
                break;
            case 272:
                stage = new Scene272(viewport, batch);
                break;
            case 273:
                stage = new Scene273(viewport, batch);
                break;
            case 274:
                stage = new Scene274(viewport, batch);
                break;
            case 275:
                stage = new Scene275(viewport, batch);
                break;
            case 276:
                stage = new Scene276(viewport, batch);
                break;
            case 277:
                stage = new Scene277(viewport, batch);
                break;
            case 278:
                stage = new Scene278(viewport, batch);
                break;
            case 279:
                stage = new Scene279(viewport, batch);
                break;
            case 280:
                stage = new Scene280(viewport, batch);
                break;
            case 281:
                stage = new Scene281(viewport, batch);
                break;
            case 282:
                stage = new Scene282(viewport, batch);
                break;
            case 283:
                stage = new Scene283(viewport, batch);
                break;
            case 284:
                stage = new Scene284(viewport, batch);
                break;
            case 285:
                stage = new Scene285(viewport, batch);
                break;
            case 286:
                stage = new Scene286(viewport, batch);
                break;
            case 287:
                stage = new Scene287(viewport, batch);
                break;
            case 288:
                stage = new Scene288(viewport, batch);
                break;
            case 289:
                stage = new Scene289(viewport, batch);
                break;
            case 290:
                stage = new Scene290(viewport, batch);
                break;
            case 291:
                stage = new Scene291(viewport, batch);
                break;
            case 292:
                stage = new Scene292(viewport, batch);
                break;
            case 293:
                stage = new Scene293(viewport, batch);
                break;
            case 294:
                stage = new Scene294(viewport, batch);
                break;
            case 295:
                stage = new Scene295(viewport, batch);
                break;
            case 296:
                stage = new Scene296(viewport, batch);
                break;
            case 297:
                stage = new Scene297(viewport, batch);
                break;
            case 298:
                stage = new Scene298(viewport, batch);
                break;
            case 299:
                stage = new Scene299(viewport, batch);
                break;
            case 300:
                stage = new Scene300(viewport, batch);
                break;
            case 301:
                stage = new Scene301(viewport, batch);
                break;
            case 302:
                stage = new Scene302(viewport, batch);
                break;
            case 303:
                stage = new Scene303(viewport, batch);
                break;
            case 304:
                stage = new Scene304(viewport, batch);
                break;
            case 305:
                stage = new Scene305(viewport, batch);
                break;
            case 306:
                stage = new Scene306(viewport, batch);
                break;
            case 307:
                stage = new Scene307(viewport, batch);
                break;
            case 308:
                stage = new Scene308(viewport, batch);
                break;
            case 309:
                stage = new Scene309(viewport, batch);
                break;
            case 310:
                stage = new Scene310(viewport, batch);
                break;
            case 311:
                stage = new Scene311(viewport, batch);
                break;
            case 312:
                stage = new Scene312(viewport, batch);
                break;
            case 313:
                stage = new Scene313(viewport, batch);
                break;
            case 314:
                stage = new Scene314(viewport, batch);
                break;
            case 315:
                stage = new Scene315(viewport, batch);
                break;
            case 316:
                stage = new Scene316(viewport, batch);
                break;
            case 317:
                stage = new Scene317(viewport, batch);
                break;
            case 318:
                stage = new Scene318(viewport, batch);
                break;
            case 319:
                stage = new Scene319(viewport, batch);
                break;
            case 320:
                stage = new Scene320(viewport, batch);
                break;
            case 321:
                stage = new Scene321(viewport, batch);
                break;
            case 322:
                stage = new Scene322(viewport, batch);
                break;
            case 323:
                stage = new Scene323(viewport, batch);
                break;
            // Numbers outside 0 to 323, for example -1 or 324, fall here and produce null instead
            // of throwing, and the caller then stores and registers that null.
            default:
                stage = null;
        }

        // Holds the newly built scene or null from the default branch; nothing is cached, so the
        // same number asked for twice yields two separate stage objects.
        return stage;
    }

    /**
     * Builds one of the menu, map, gallery or ending scenes from a case-insensitive name. Several
     * names differ from their class names: "CheckPrefs" builds CheckPrefsScene, "DeathStats"
     * builds DeathScene, and "EndingHero", "EndingCoward" and "EndingKiller" build the matching
     * EndingScene classes. A null name throws NullPointerException at the first comparison.
     */
    private Stage getStageByString(String gameSceneString, Viewport viewport, Batch batch) {
        Stage stage;

        if (gameSceneString.equalsIgnoreCase("DuCatsIntroScene")){
            stage = new DuCatsIntroScene(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("CheckPrefs")){
            stage = new CheckPrefsScene(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("MainGameMenu")){
            stage = new MainGameMenu(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("CastleMap")){
            stage = new CastleMap(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("GameGallery")){
            stage = new GameGallery(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("DeathStats")){
            stage = new DeathScene(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("FinalStage")){
            stage = new FinalStage(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("AuthorsScene")){
            stage = new AuthorsScene(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("EndingHero")){
            stage = new EndingSceneHero(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("EndingCoward")){
            stage = new EndingSceneCoward(viewport, batch);
        } else if (gameSceneString.equalsIgnoreCase("EndingKiller")){
            stage = new EndingSceneKiller(viewport, batch);
        } else {
            // Any unknown name, including a misspelled key or a class name that differs from its
            // key, lands here and produces null.
            stage = null;
        }
        return stage;
    }

    /**
     * Only queues the ten music files; AssetManager.load does not load anything immediately, so
     * loading must finish through the asset manager's update or finishLoading before setSceneMusic
     * calls get. There is one queued file per MusicTypes constant, each matched to a case in
     * setSceneMusic.
     */
    public void initSceneMusic() {
        this.assetManager.load("music/main.mp3", Music.class);
        this.assetManager.load("music/game.mp3", Music.class);
        this.assetManager.load("music/fight.mp3", Music.class);
        this.assetManager.load("music/death.mp3", Music.class);
        // This file is the one setSceneMusic assigns to INTRO_THEME.
        this.assetManager.load("music/main03.mp3", Music.class);

        this.assetManager.load("music/ending_killer.mp3", Music.class);
        this.assetManager.load("music/ending_coward.mp3", Music.class);
        this.assetManager.load("music/ending_hero.mp3", Music.class);
        this.assetManager.load("music/subtitles.mp3", Music.class);
        this.assetManager.load("music/map.mp3", Music.class);
    }
    public Music getSceneMusic() {
        return sceneMusic;
    }
    public MusicTypes getSceneMusicType() {
        return sceneMusicType;
    }
    /**
     * Reports the stored sound setting, not whether a track is playing; it stays true after a
     * non-looping death track has finished.
     */
    public boolean getSceneMusicIsOn() {
        return gameProgress.getSettingsSoundOnOff();
    }
    /**
     * Starts or stops the current track and records the choice in progress. Needs a track chosen
     * first, because sceneMusic is dereferenced without a null check.
     */
    public void setSceneMusicOnOff(boolean isSoundOn) {
        if (isSoundOn) {
            sceneMusic.play();
        } else {
            sceneMusic.stop();
        }
        // The setting changes only in memory; it reaches storage on the next gameProgressSave.
        gameProgress.setSettingsSoundOnOff(isSoundOn);
    }
    /**
     * Switches the background track only when needed. With no track yet, the requested one is
     * loaded. With the same type, playback is resumed if sound is on and the track is not already
     * playing, or stopped if sound is off, so re-requesting DEATH_THEME after it has ended replays
     * it. With a different type, for example FIGHT_THEME while GAME_THEME plays, the old track is
     * stopped and the new one is loaded, set to loop, set to soundLevel and started if sound is
     * on.
     */
    public void changeSceneMusic(MusicTypes musicType) {
        if (sceneMusic == null) {
            //no music chosen yet
            setSceneMusic(musicType);
        } else if (musicType == sceneMusicType) {
            //the same sound
            if (gameProgress.getSettingsSoundOnOff()) {
                // Checking isPlaying first keeps a running looped track from being told to play
                // again on every scene change that asks for the same type.
                boolean isMusicPlaying = sceneMusic.isPlaying();
                if (!isMusicPlaying) {
                    sceneMusic.play();
                }
            } else {
                sceneMusic.stop();
            }
        } else {
            //other type of sound
            sceneMusic.stop();
            // The old track is stopped first so two tracks never play together; the Music object
            // itself stays owned by the asset manager and is only stopped here.
            setSceneMusic(musicType);
        }
    }
    /**
     * Fetches the loaded track for a type, records its type, sets looping and volume, then plays
     * or stops it according to the sound setting. AssetManager.get fails for a file that has not
     * finished loading, so initSceneMusic and the loading it starts must be complete first.
     */
    private void setSceneMusic(MusicTypes musicType) {
        switch (musicType) {
            case MAIN_THEME:
                sceneMusic = this.assetManager.get("music/main.mp3", Music.class);
                sceneMusicType = MusicTypes.MAIN_THEME;
                break;
            case GAME_THEME:
                sceneMusic = this.assetManager.get("music/game.mp3", Music.class);
                sceneMusicType = MusicTypes.GAME_THEME;
                break;
            case FIGHT_THEME:
                sceneMusic = this.assetManager.get("music/fight.mp3", Music.class);
                sceneMusicType = MusicTypes.FIGHT_THEME;
                break;
            case DEATH_THEME:
                sceneMusic = this.assetManager.get("music/death.mp3", Music.class);
                sceneMusicType = MusicTypes.DEATH_THEME;
                break;
            case INTRO_THEME:
                sceneMusic = this.assetManager.get("music/main03.mp3", Music.class);
                sceneMusicType = MusicTypes.INTRO_THEME;
                break;
            case ENDING_COWARD:
                sceneMusic = this.assetManager.get("music/ending_coward.mp3", Music.class);
                sceneMusicType = MusicTypes.ENDING_COWARD;
                break;
            case ENDING_KILLER:
                sceneMusic = this.assetManager.get("music/ending_killer.mp3", Music.class);
                sceneMusicType = MusicTypes.ENDING_KILLER;
                break;
            case ENDING_HERO:
                sceneMusic = this.assetManager.get("music/ending_hero.mp3", Music.class);
                sceneMusicType = MusicTypes.ENDING_HERO;
                break;
            case SUBTITLES:
                sceneMusic = this.assetManager.get("music/subtitles.mp3", Music.class);
                sceneMusicType = MusicTypes.SUBTITLES;
                break;
            case MAP:
                sceneMusic = this.assetManager.get("music/map.mp3", Music.class);
                sceneMusicType = MusicTypes.MAP;
                break;
        }
        // Only the death track plays once; every other type loops until changeSceneMusic or
        // setSceneMusicOnOff stops it.
        if (sceneMusicType == MusicTypes.DEATH_THEME) {
            sceneMusic.setLooping(false);
        } else {
            sceneMusic.setLooping(true);
        }
        // Every switch resets the volume to soundLevel, so a level set through setMusicVolume
        // lasts only until the next track change.
        sceneMusic.setVolume(soundLevel);
        // A track chosen while sound is off is still fetched and configured, so turning sound on
        // later through setSceneMusicOnOff can start it at once.
        if (gameProgress.getSettingsSoundOnOff()) {
            sceneMusic.play();
        } else {
            sceneMusic.stop();
        }
    }

    /**
     * Sets the volume of the current track only, without writing soundLevel; the next track switch
     * returns to soundLevel.
     */
    public void setMusicVolume(float volumeLevel) {
        sceneMusic.setVolume(volumeLevel);
    }
    /**
     * Stops the current track and disposes it. Like the other playback methods it requires a track
     * to have been chosen, since sceneMusic is used without a null check.
     */
    public void setMusicOff() {
        sceneMusic.stop();
        sceneMusic.dispose();
    }

    //"never-die" singleton implementation
    public static synchronized GameManager getInstance() {
        // The instance is created on the first call and never cleared here, so the same object
        // serves the whole process; the method is synchronized on the class, so two threads making
        // the first call at the same time cannot create two instances.
        if (instance == null) {
            instance = new GameManager();
        }
        return instance;
    }

}
