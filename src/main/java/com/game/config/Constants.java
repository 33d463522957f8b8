/*
 * Declares no constants; its private constructor prevents instantiation.
 */
package com.game.config;

/**
 * 共通常量
 */
public final class Constants {

	private Constants() {
	}


}
