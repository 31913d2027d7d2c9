/*
 * Declares MainTabAdapter as an empty class with no fields or methods.
 */
package com.nordaro.wzis.main;

public class MainTabAdapter {}
