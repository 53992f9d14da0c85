/*
 * Assigns each name a distinct int constant, from _all at 0 to wallet at 24, numbered in the
 * alphabetical order of the names; the class holds nothing but these twenty-five public static
 * final fields.
 */
package com.calletia.app.android;

public class BR {
  public static final int _all = 0;

  public static final int activateViewModel = 1;

  public static final int balance = 2;

  public static final int basketItem = 3;

  public static final int bundle = 4;

  public static final int category = 5;

  public static final int codeViewModel = 6;

  public static final int confirmViewModel = 7;

  public static final int cryptoOrder = 8;

  public static final int currency = 9;

  public static final int dataModel = 10;

  public static final int eGift = 11;

  public static final int eOrder = 12;

  public static final int exchange = 13;

  public static final int gift = 14;

  public static final int historyResult = 15;

  public static final int homeViewModel = 16;

  public static final int order = 17;

  public static final int orderItem = 18;

  public static final int phoneNumber = 19;

  public static final int suggestion = 20;

  public static final int upc = 21;

  public static final int viewModel = 22;

  /**
   * Differs from viewModel only in letter case, so the two are separate names with separate ids,
   * 22 and 23.
   */
  public static final int viewmodel = 23;

  public static final int wallet = 24;
}
