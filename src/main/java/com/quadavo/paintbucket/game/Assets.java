/*
 * Singleton that owns the game's textures, atlases, sounds, music, fonts and UI skin. init()
 * stores an AssetManager and queues every file. Once the manager has finished loading,
 * loadAssets() fetches them by path into grouped holder objects that other code reads through the
 * public fields. The inner classes read the outer assetManager field, so init() must come before
 * loadAssets(). dispose() frees the manager's files plus the fonts and skin built outside it.
 */
package com.quadavo.paintbucket.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.paintbucket.util.Constants;

public class Assets implements Disposable, AssetErrorListener {

	// Static/Singleton instace
	public static final Assets instance = new Assets();

    // Attributes
	public AssetManager assetManager;
    /**
     * These holders stay null until loadAssets() runs, and dispose() relies on fonts being null to
     * tell whether it ran.
     */
    public AssetUI ui;
    public AssetColorDrop colordrop;
    public AssetBackgroundTexture assetBackgroundTexture;
    public AssetFonts fonts;
    public AssetSounds sounds;
    public AssetMusic music;


    // singleton: prevent instantiation from other classes
    private Assets() {}

    // Methods

    /**
     * Load assets from assetmanager
     * @param assetManager the assetmanager data to load
     */
    public void init(AssetManager assetManager) {
		// Shared by the five background JPEGs: linear minification with generated mipmaps.
		TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		param.minFilter = TextureFilter.Linear;
		param.genMipMaps = true;
		// Stored before queuing because loadAssets() and the inner holder classes read this field
		// rather than a parameter.
		this.assetManager = assetManager;
		// Load failures go to error(), which logs them with their cause; a later get() for that
		// file will then fail.
		assetManager.setErrorListener(this);
		// AssetManager.load only queues a file; it is read while the manager is updated, so
		// nothing queued here can be fetched until loading completes.
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class);

		// These paths are looked up again verbatim in AssetBackgroundTexture, so a renamed file
		// must change in both places or get() fails.
		assetManager.load("data/mainbackground.jpg", Texture.class, param);
		assetManager.load("data/gamebackground.jpg", Texture.class, param);
		assetManager.load("data/failurebackground.jpg", Texture.class, param);
		assetManager.load("data/successbackground.jpg", Texture.class, param);
		assetManager.load("data/instruction.jpg", Texture.class, param);

		// sounds
		
		assetManager.load("sounds/drip.mp3", Sound.class);
		// Sound and music paths must likewise match the strings used in AssetSounds and
		// AssetMusic.
		assetManager.load("sounds/click.mp3", Sound.class);
		assetManager.load("sounds/success.mp3", Sound.class);
		assetManager.load("sounds/failure.mp3", Sound.class);
		assetManager.load("sounds/spin.mp3", Sound.class);

		//music
		assetManager.load("music/main_track.mp3", Music.class);

	}

    /**
     * Say loading of the assets are failed
     * @param asset assets
     * @param throwable by throwed by loading operation
     */
    @Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		// Logs the failed file name with its cause; the throwable is not rethrown.
		Gdx.app.error("", "Couldn't load asset '" + asset.fileName + "'", throwable);
	}

    /**
     * Load saved assets
     */
    public void loadAssets(){
        // Must run only after the manager has finished loading, since get() on a file that is not
        // loaded throws.
        TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);

        // enable texture filtering for pixel smoothing
        for (Texture t : atlas.getTextures()) {
            // An atlas can span several page textures, so each one gets linear filtering.
            t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }

        // create game resource objects
        fonts           = new AssetFonts();
		// The objects atlas feeds the UI and color drop holders, while sounds and music are
		// fetched from the manager by path.
		assetBackgroundTexture = new AssetBackgroundTexture();
        ui              = new AssetUI(atlas);
        colordrop = new AssetColorDrop(atlas);
        sounds          = new AssetSounds(assetManager);
        music           = new AssetMusic(assetManager);
    }

    /**
     * Release used resources
     */
    @Override
    public void dispose() {
        // Disposing the manager frees every asset it loaded. Fonts and the skin are built outside
        // it by loadAssets, so they are disposed separately once it has run.
        assetManager.dispose();
        // Null fonts mean loadAssets() never ran, so there are no fonts or skin to free.
        if (fonts == null) return;
        fonts.defaultSmall.dispose();
        fonts.defaultNormal.dispose();
        fonts.defaultBig.dispose();
        ui.skin.dispose();
    }

    public class AssetUI{
        // GUI
        public final Skin skin;

        public final AtlasRegion pausebutton;
        public final AtlasRegion playbutton;

        public final AtlasRegion musicon;
        public final AtlasRegion musicoff;
        public final AtlasRegion soundoff;
        public final AtlasRegion soundon;
        public final Image pausebackground;



        /**
         * The skin is built from its JSON file with regions from the separately loaded UI atlas,
         * while the button and toggle icons come from the objects atlas passed in.
         */
        public AssetUI(TextureAtlas atlas) {
            // create skin from json
            skin = new Skin(Gdx.files.internal(Constants.SKIN_UI), assetManager.get(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class));

            // texture regions from atlas
            pausebutton             = atlas.findRegion("pausebutton");
            // findRegion returns null for a name the atlas lacks, so a mistyped region name shows
            // up later as a null field.
            playbutton              = atlas.findRegion("playbutton");

            musicon                 = atlas.findRegion("musicon");
            musicoff                = atlas.findRegion("musicoff");
            soundoff                = atlas.findRegion("soundoff");
            soundon                 = atlas.findRegion("soundon");

            // texture region from skin

            pausebackground         = new Image(skin, "pausebackground");

        }
    }
    public class AssetColorDrop {

        public final AtlasRegion trianglebucket;
        public final AtlasRegion red;
        public final AtlasRegion green;
        public final AtlasRegion blue;
        public final AtlasRegion startindicator;


        public AssetColorDrop(TextureAtlas atlas) {

            trianglebucket = atlas.findRegion("trianglebucket");

            red = atlas.findRegion("red");
            green = atlas.findRegion("green");
            blue = atlas.findRegion("blue");
            startindicator = atlas.findRegion("startindicator");
        }

    }

    public class AssetFeather {

        public final AtlasRegion feather;

        public AssetFeather(TextureAtlas atlas) {
            feather = atlas.findRegion("item_feather");
        }
    }

    public class AssetBackgroundTexture{

		public final Texture mainbackground;
		public final Texture gamebackground;
		public final Texture failurebackground;
		public final Texture successbackground;
		public final Texture instruction;


		/**
		 * Fetches the five backgrounds queued in init() from the outer manager and switches each
		 * one to linear filtering.
		 */
		public AssetBackgroundTexture() {
			// created from assetmanager
			mainbackground = assetManager.get("data/mainbackground.jpg", Texture.class);
			gamebackground = assetManager.get("data/gamebackground.jpg", Texture.class);
			failurebackground = assetManager.get("data/failurebackground.jpg", Texture.class);
			successbackground = assetManager.get("data/successbackground.jpg", Texture.class);
			instruction = assetManager.get("data/instruction.jpg", Texture.class);

			setupImage(mainbackground);
			setupImage(gamebackground);
			setupImage(failurebackground);
			setupImage(successbackground);
			setupImage(instruction);
		}

		protected void setupImage(Texture texture){
			// Magnification becomes Linear here, since the load parameter in init() set only
			// minification.
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}

	public class AssetFonts {

        public final BitmapFont defaultSmall;
        public final BitmapFont defaultNormal;
        public final BitmapFont defaultBig;

        /**
         * These fonts are loaded directly rather than through the AssetManager, which is why
         * Assets.dispose() frees them itself. The true argument flips the glyphs for a y-down
         * coordinate system.
         */
        public AssetFonts() {
            // create three fonts from the skranji bitmap fonts
            defaultSmall = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-20.fnt"), true);
            defaultNormal = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-22.fnt"), true);
            defaultBig = new BitmapFont(
                    Gdx.files.internal("images/fonts/skranji-25.fnt"), true);

            // enable linear texture filtering for smooth fonts
            defaultSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            defaultNormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
            defaultBig.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
    }

    public class AssetMusic {
		public final Music song01;

		public AssetMusic (AssetManager am) {
			song01 = am.get("music/main_track.mp3", Music.class);

		}
	}

	public class AssetSounds {
		public final Sound click;
		public final Sound success;
		public final Sound failure;
		public final Sound spin;
		public final Sound drip;


		public AssetSounds (AssetManager am) {
			click = am.get("sounds/click.mp3", Sound.class);
			success = am.get("sounds/success.mp3", Sound.class);
			failure = am.get("sounds/failure.mp3", Sound.class);
			spin = am.get("sounds/spin.mp3", Sound.class);
			drip = am.get("sounds/drip.mp3", Sound.class);

		}
	}
}
