/*
 * Empty interface with no methods, usable only as a marker type.
 */
package app.listeners.practice;

public interface PracticeEvents {
}
