/*
 * Drives the whole game in tests from static state: boot installs the headless backend and the
 * proxied services once per JVM, start and restart build a new CoreGame and render frames until
 * the main menu takes input, and the helpers then act through whatever input processor the game
 * last set. Every helper reads that processor, so start must run first; tap, shows and texts
 * expect a Stage to hold input, and world and mode expect a WorldController.
 */
package com.quadavo.paintbucket.game.mode;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.IntSet;
import com.quadavo.paintbucket.AdsManager;
import com.quadavo.paintbucket.CoreGame;
import com.quadavo.paintbucket.desktop.DesktopGameServices;
import com.quadavo.paintbucket.game.Assets;
import com.quadavo.paintbucket.game.WorldController;
import com.quadavo.paintbucket.game.objects.Droplet;
import com.quadavo.paintbucket.screens.stage.MainStage;
import com.quadavo.paintbucket.util.Constants;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs CoreGame with the desktop stand-in services on libGDX's headless backend, frame by frame:
 * a 480x800 window, a GL that accepts every call, sounds and music that record what they are asked
 * ("click.mp3 play"), and input that the test sends as a player's taps and keys. The services'
 * and the game's log lines are kept in {@link #log}.
 */
public class Harness {

	/**
	 * Synchronized list; code that iterates it, as count does, must hold its lock itself.
	 */
	public static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Keys that isKeyPressed reports as down; tests add and clear them directly.
	 */
	public static final IntSet keysHeld = new IntSet();
	/**
	 * Seconds per frame handed to the game as its delta time; restart sets it back to 1/60.
	 */
	public static float delta = 1 / 60f;
	/**
	 * Counts calls to getFramesPerSecond, so a test can tell whether the game read the frame rate
	 * at all.
	 */
	public static int fpsAsked;
	public static CoreGame game;
	/**
	 * Set by the input's setInputProcessor, which DirectedGame.render calls every frame, so it
	 * follows the current screen.
	 */
	private static InputProcessor processor;

	/** Starts a new run of the game from cleared preferences and waits for the main menu. */
	public static CoreGame start() {
		boot();
		// Both preference files are cleared and flushed so settings and scores from earlier tests
		// don't carry over.
		prefs(Constants.PREFERENCES).clear();
		prefs(Constants.PREFERENCES).flush();
		prefs(Constants.PROFILE).clear();
		prefs(Constants.PROFILE).flush();
		return restart();
	}

	/** Starts the game again, as a new run, keeping the stored preferences. */
	public static CoreGame restart() {
		boot();
		log.clear();
		keysHeld.clear();
		delta = 1 / 60f;
		fpsAsked = 0;
		Constants.USER_SHARED = false;
		// Gives the ad manager a new start, so ad timing from earlier tests doesn't leak into this
		// run.
		AdsManager.instance.forceNew();
		processor = null;
		game = new CoreGame(new DesktopGameServices());
		game.create();
		// The loading screen makes one asset-manager update per frame, so frames are rendered
		// until the main menu stage takes input, within 20 seconds of wall-clock time, after which
		// the log is reported.
		long deadline = System.currentTimeMillis() + 20000;
		while (!(processor instanceof MainStage)) {
			if (System.currentTimeMillis() > deadline) throw new AssertionError("no main menu: " + log);
			frame();
		}
		return game;
	}

	public static Preferences prefs(String name) {
		boot();
		return Gdx.app.getPreferences(name);
	}

	public static void frame() {
		game.render();
	}

	public static void play(float seconds) {
		// Renders about seconds / delta frames, rounded up, give or take one from float rounding;
		// play(2.3f) at 1/60 is about 138 frames.
		for (float t = 0; t < seconds; t += delta) frame();
	}

	public static InputProcessor input() {
		return processor;
	}

	/** Taps the visible button that has the given skin style, in the stage that takes input. */
	public static void tap(String style) {
		Stage stage = (Stage) processor;
		// Buttons are matched by identity with the skin's style object, so one built with a copied
		// style is not found.
		Actor button = find(stage.getRoot(), Assets.instance.ui.skin.get(style, Button.ButtonStyle.class));
		if (button == null) throw new AssertionError("no button " + style);
		// The button's centre goes from its own coordinates to the stage's and then to screen
		// coordinates, which the processor's touch methods expect.
		Vector2 at = stage.stageToScreenCoordinates(
				button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
		touch((int) at.x, (int) at.y);
	}

	public static boolean shows(String style) {
		return find(((Stage) processor).getRoot(), Assets.instance.ui.skin.get(style, Button.ButtonStyle.class)) != null;
	}

	private static Actor find(Group group, Button.ButtonStyle style) {
		for (Actor actor : group.getChildren()) {
			// An invisible actor is skipped with all its children, so buttons on hidden panels
			// never match.
			if (!actor.isVisible()) continue;
			if (actor instanceof Button && ((Button) actor).getStyle() == style) return actor;
			if (actor instanceof Group) {
				Actor found = find((Group) actor, style);
				if (found != null) return found;
			}
		}
		return null;
	}

	public static String texts() {
		StringBuilder texts = new StringBuilder();
		collect(((Stage) processor).getRoot(), texts);
		return texts.toString();
	}

	private static void collect(Actor actor, StringBuilder texts) {
		// Unlike find, this walks invisible actors too; each label's text ends with '|', giving
		// strings such as "Score: 5|Best Score: 5|".
		if (actor instanceof Label) texts.append(((Label) actor).getText()).append('|');
		if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, texts);
	}

	public static void touch(int x, int y) {
		// Pointer 0 and button 0; the frame afterwards lets the game react before the test checks
		// anything.
		processor.touchDown(x, y, 0, 0);
		processor.touchUp(x, y, 0, 0);
		frame();
	}

	public static void key(int keycode) {
		processor.keyDown(keycode);
		processor.keyUp(keycode);
		frame();
	}

	public static WorldController world() {
		// Throws ClassCastException when another screen holds input.
		return (WorldController) processor;
	}

	public static GameMode<Droplet> mode() {
		return world().levelManager.getGameMode();
	}

	/** The falling droplet, once one has spawned. */
	public static Droplet droplet() {
		// A round that is not ready waits for a first tap, sent at the centre of the 480x800
		// window.
		if (!mode().isReady()) touch(240, 400);
		while (mode().getActiveItems().size == 0) frame();
		return mode().getActiveItems().first();
	}

	/**
	 * Turns the bucket so that the falling droplet lands on the right colour, and waits for the
	 * score, or on a wrong one, and waits for the end screen.
	 */
	public static void land(boolean right) {
		GameMode<Droplet> mode = mode();
		Droplet droplet = droplet();
		while (mode.triangle.isCorrectBucket(droplet) != right) touch(240, 400);
		float score = mode.getScore();
		// Waits at most 1000 frames: after a right turn until the score changes, after a wrong one
		// until the world no longer holds input.
		for (int i = 0; i < 1000 && (right ? mode.getScore() == score : processor instanceof WorldController); i++) frame();
	}

	public static int count(String line) {
		int n = 0;
		synchronized (log) {
			// Counts exact matches only, under the list's lock.
			for (String l : log) if (l.equals(line)) n++;
		}
		return n;
	}

	private static void boot() {
		// The backend is built once per JVM; later calls keep Gdx.app and the hooks set below.
		if (Gdx.app != null) return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs/paintbucket-tests/";
		// The backend runs an empty listener; the game is never handed to it and is rendered only
		// by frame().
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public ApplicationType getType() {
				// Reported as Desktop rather than the headless type, so code that checks the
				// application type behaves as on the desktop window.
				return ApplicationType.Desktop;
			}
		};
		Gdx.app.setApplicationLogger(fake(ApplicationLogger.class, (proxy, method, args) -> {
			// Each log call arrives as tag and message and is stored as "tag: message", for
			// example "Services: rateGame".
			log.add(args[0] + ": " + args[1]);
			return null;
		}));
		Gdx.gl = Gdx.gl20 = fake(GL20.class, (proxy, method, args) -> {
			// Shaders and programs report that they compiled and linked.
			if (method.getName().equals("glGetShaderiv") || method.getName().equals("glGetProgramiv")) ((IntBuffer) args[2]).put(0, 1);
			// Every other GL call returns answer's default for its return type.
			return answer(method.getReturnType());
		});
		Gdx.audio = fake(Audio.class, (proxy, method, args) -> {
			String name = ((FileHandle) args[0]).name();
			// Each new sound or music is a proxy that remembers its file name and logs every call
			// except setters, as "click.mp3 play".
			return fake(method.getReturnType(), (p, m, a) -> {
				if (!m.getName().startsWith("set")) log.add(name + " " + m.getName());
				return answer(m.getReturnType());
			});
		});
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
			public float getDeltaTime() { return delta; }
			public int getFramesPerSecond() { fpsAsked++; return 60; }
		};
		Gdx.input = new MockInput() {
			// Capturing the processor here is how every helper finds the current screen.
			public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
			public InputProcessor getInputProcessor() { return processor; }
			public boolean isKeyPressed(int key) { return keysHeld.contains(key); }
		};
	}

	/**
	 * Defaults for proxied calls: 1 for int and long, 0 for float, false for boolean, an empty
	 * String, and null for other objects.
	 */
	private static Object answer(Class<?> type) {
		if (type == int.class) return 1;
		if (type == long.class) return 1L;
		if (type == float.class) return 0f;
		if (type == boolean.class) return false;
		return type == String.class ? "" : null;
	}

	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type, InvocationHandler handler) {
		// A JDK dynamic proxy of one interface; type must be an interface.
		return (T) Proxy.newProxyInstance(Harness.class.getClassLoader(), new Class<?>[] {type}, handler);
	}
}
