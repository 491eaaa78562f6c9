/*
 * Two list modes, YEAR and STATES, in this ordinal order.
 */
package app.dratania;

public enum ListMode {
   YEAR,
   STATES;
}
