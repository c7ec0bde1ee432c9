/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlavan.avoidthewalls;

public class MainMenu {
}
