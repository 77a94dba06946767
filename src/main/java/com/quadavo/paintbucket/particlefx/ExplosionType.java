/*
 * Enum of particle effect files; toString gives the lowercased path that Explosion loads.
 */
package com.quadavo.paintbucket.particlefx;

public enum ExplosionType{
	BLAST("particles/explosion.pfx");
	
	private final String text;

	private ExplosionType(String text) {
		this.text = text;
	}
	
	@Override
	public String toString(){
		return text.toLowerCase();
	}
}
