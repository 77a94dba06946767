/*
 * Loading screen that shows one image, read from an internal asset file in the constructor and
 * centred on screen once build runs.
 */
package com.quadavo.paintbucket.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class LoadingStage extends AbstractStage {


	public Image loadingimage;
	private Texture texture;

	public LoadingStage() {
		init();
	}

	public void init() {

		texture = new Texture(Gdx.files.internal("data/loadingimage.png"));
		loadingimage = new Image(texture);
	}

	public void build() {
		Table layerLoadingImage = buildLoadingImageLayer();

		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerLoadingImage);

	}

	private Table buildLoadingImageLayer() {
		Table table = new Table();

		table.center();
		table.add(loadingimage);
		return table;
	}


	public abstract void close();

	@Override
	public void dispose() {
		super.dispose();
		texture.dispose();
	}

	@Override
	public Texture getBackground() {
		return null;
	}
}
