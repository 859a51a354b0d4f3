/*
 * Holds fixed tables of int values in numbered arrays STYLEABLE_1 to STYLEABLE_130, plus int
 * constants that name single positions inside some of those arrays. Nothing here computes
 * anything: a caller takes an array and reads one slot of it through the matching
 * STYLEABLE_n_INDEX_k constant, whose value is always exactly k. Each index constant declared here
 * is smaller than the length of the array in its name, so such a read stays in bounds. The index
 * constants and the arrays are linked only by that naming, and the constants are declared in an
 * interleaved order that has no effect on their values.
 */
package app.theme.ids;

/**
 * Styleable attribute arrays, and the positions of single attributes inside them.
 * A constant named STYLEABLE_n_INDEX_k holds index k into the array STYLEABLE_n.
 */
public abstract class StyleableIds {
  /**
   * Each int here is a compile-time constant, so Java copies its value into every class that uses
   * it when that class is compiled; changing a number in this file has no effect on an already
   * compiled caller until that caller is rebuilt. Reading one of these constants also does not
   * start initialization of this class, whereas reading an array field does. Worked example:
   * STYLEABLE_26[STYLEABLE_26_INDEX_15] reads position 15 of STYLEABLE_26, which holds 2130968776.
   */
  public static final int STYLEABLE_26_INDEX_15 = 15;
  /**
   * Constants for STYLEABLE_31 cover positions 0 through 19, which is every slot of that 20-entry
   * array; STYLEABLE_31[STYLEABLE_31_INDEX_9] gives 2130969123.
   */
  public static final int STYLEABLE_31_INDEX_9 = 9;
  /**
   * STYLEABLE_47 has two entries and both are named: position 0 holds 2130969275 and position 1,
   * reached through STYLEABLE_47_INDEX_1, holds 2130969370.
   */
  public static final int STYLEABLE_47_INDEX_0 = 0;
  /**
   * Last slot of the three-entry STYLEABLE_69, holding 2130969761. The same value sits at position
   * 6 of STYLEABLE_27, so an index constant only means something for the array in its own name;
   * STYLEABLE_69_INDEX_2 applied to STYLEABLE_27 would read 2130968783 instead.
   */
  public static final int STYLEABLE_69_INDEX_2 = 2;
  /**
   * STYLEABLE_120 has 65 entries, and constants name positions 0 through 64 except 55 and 56;
   * position 15 holds 2130968703.
   */
  public static final int STYLEABLE_120_INDEX_15 = 15;
  public static final int STYLEABLE_26_INDEX_16 = 16;
  public static final int STYLEABLE_31_INDEX_10 = 10;
  public static final int STYLEABLE_47_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_16 = 16;
  public static final int STYLEABLE_26_INDEX_17 = 17;
  public static final int STYLEABLE_31_INDEX_11 = 11;
  /**
   * Constants for STYLEABLE_70 begin at position 1, not 0, and pass over position 5, so slot 0
   * (16843277) and slot 5 (2130969514) have no name in this class. Position 1 holds 2130968947.
   */
  public static final int STYLEABLE_70_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_17 = 17;
  public static final int STYLEABLE_26_INDEX_18 = 18;
  public static final int STYLEABLE_31_INDEX_12 = 12;
  public static final int STYLEABLE_70_INDEX_2 = 2;
  /**
   * Constants for STYLEABLE_108 cover all eight of its positions, 0 to 7; position 0 holds
   * 16843039 and position 7 holds 2130969448.
   */
  public static final int STYLEABLE_108_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_18 = 18;
  public static final int STYLEABLE_26_INDEX_19 = 19;
  public static final int STYLEABLE_31_INDEX_13 = 13;
  public static final int STYLEABLE_70_INDEX_3 = 3;
  /**
   * STYLEABLE_91 has 23 entries but its constants stop at position 20, so the last two slots,
   * holding 2130969734 and 2130969737, have no name here. Position 0 holds 16842964.
   */
  public static final int STYLEABLE_91_INDEX_0 = 0;
  public static final int STYLEABLE_108_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_19 = 19;
  /**
   * Constants for STYLEABLE_21 run from 0 to 10 and so cover all 11 of its entries; slot 0 holds
   * 2130968660 and slot 10 holds 2130969531.
   */
  public static final int STYLEABLE_21_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_20 = 20;
  public static final int STYLEABLE_31_INDEX_14 = 14;
  /**
   * STYLEABLE_50 holds three values and positions 0, 1 and 2 are all named; slot 0 is 16843017 and
   * slot 2 is 2130969187.
   */
  public static final int STYLEABLE_50_INDEX_0 = 0;
  public static final int STYLEABLE_70_INDEX_4 = 4;
  public static final int STYLEABLE_91_INDEX_1 = 1;
  public static final int STYLEABLE_108_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_20 = 20;
  public static final int STYLEABLE_21_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_21 = 21;
  public static final int STYLEABLE_31_INDEX_15 = 15;
  public static final int STYLEABLE_50_INDEX_1 = 1;
  /**
   * The suffix jumps from 4 to 6 because position 5 of STYLEABLE_70 has no constant; the suffix
   * follows array position, not how many constants precede it, so STYLEABLE_70_INDEX_6 still reads
   * slot 6, value 2130969596.
   */
  public static final int STYLEABLE_70_INDEX_6 = 6;
  public static final int STYLEABLE_91_INDEX_2 = 2;
  public static final int STYLEABLE_108_INDEX_3 = 3;
  public static final int STYLEABLE_120_INDEX_21 = 21;
  public static final int STYLEABLE_21_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_22 = 22;
  public static final int STYLEABLE_31_INDEX_16 = 16;
  public static final int STYLEABLE_50_INDEX_2 = 2;
  public static final int STYLEABLE_70_INDEX_7 = 7;
  public static final int STYLEABLE_91_INDEX_3 = 3;
  public static final int STYLEABLE_108_INDEX_4 = 4;
  public static final int STYLEABLE_120_INDEX_22 = 22;
  public static final int STYLEABLE_21_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_23 = 23;
  public static final int STYLEABLE_31_INDEX_17 = 17;
  public static final int STYLEABLE_70_INDEX_8 = 8;
  public static final int STYLEABLE_91_INDEX_4 = 4;
  public static final int STYLEABLE_108_INDEX_5 = 5;
  public static final int STYLEABLE_120_INDEX_23 = 23;
  public static final int STYLEABLE_21_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_24 = 24;
  public static final int STYLEABLE_31_INDEX_18 = 18;
  public static final int STYLEABLE_70_INDEX_9 = 9;
  public static final int STYLEABLE_91_INDEX_5 = 5;
  public static final int STYLEABLE_108_INDEX_6 = 6;
  public static final int STYLEABLE_120_INDEX_24 = 24;
  public static final int STYLEABLE_21_INDEX_5 = 5;
  public static final int STYLEABLE_26_INDEX_25 = 25;
  public static final int STYLEABLE_31_INDEX_19 = 19;
  public static final int STYLEABLE_91_INDEX_6 = 6;
  public static final int STYLEABLE_108_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_25 = 25;
  public static final int STYLEABLE_21_INDEX_6 = 6;
  public static final int STYLEABLE_26_INDEX_26 = 26;
  /**
   * All ten slots of STYLEABLE_71 are named, from STYLEABLE_71_INDEX_0, value 16843191, to
   * STYLEABLE_71_INDEX_9, value 2130969281.
   */
  public static final int STYLEABLE_71_INDEX_0 = 0;
  public static final int STYLEABLE_91_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_26 = 26;
  public static final int STYLEABLE_21_INDEX_7 = 7;
  public static final int STYLEABLE_26_INDEX_27 = 27;
  /**
   * STYLEABLE_32 is two entries long; slot 0 holds 2130969299 and slot 1 holds 2130969300.
   */
  public static final int STYLEABLE_32_INDEX_0 = 0;
  /**
   * STYLEABLE_54 holds the same four values found at positions 12 to 15 of STYLEABLE_23, so
   * 2130969528 is at index 0 here but at index 12 there. Only positions 0 to 2 of STYLEABLE_54
   * have constants; its slot 3, 2130969534, has none.
   */
  public static final int STYLEABLE_54_INDEX_0 = 0;
  public static final int STYLEABLE_71_INDEX_1 = 1;
  public static final int STYLEABLE_91_INDEX_8 = 8;
  public static final int STYLEABLE_120_INDEX_27 = 27;
  public static final int STYLEABLE_21_INDEX_8 = 8;
  public static final int STYLEABLE_26_INDEX_28 = 28;
  public static final int STYLEABLE_32_INDEX_1 = 1;
  public static final int STYLEABLE_54_INDEX_1 = 1;
  public static final int STYLEABLE_71_INDEX_2 = 2;
  public static final int STYLEABLE_91_INDEX_9 = 9;
  public static final int STYLEABLE_120_INDEX_28 = 28;
  public static final int STYLEABLE_21_INDEX_9 = 9;
  public static final int STYLEABLE_26_INDEX_29 = 29;
  public static final int STYLEABLE_54_INDEX_2 = 2;
  public static final int STYLEABLE_71_INDEX_3 = 3;
  public static final int STYLEABLE_91_INDEX_10 = 10;
  public static final int STYLEABLE_120_INDEX_29 = 29;
  public static final int STYLEABLE_21_INDEX_10 = 10;
  public static final int STYLEABLE_26_INDEX_30 = 30;
  public static final int STYLEABLE_71_INDEX_4 = 4;
  public static final int STYLEABLE_91_INDEX_11 = 11;
  public static final int STYLEABLE_120_INDEX_30 = 30;
  public static final int STYLEABLE_26_INDEX_31 = 31;
  public static final int STYLEABLE_71_INDEX_5 = 5;
  public static final int STYLEABLE_91_INDEX_12 = 12;
  public static final int STYLEABLE_120_INDEX_31 = 31;
  public static final int STYLEABLE_26_INDEX_32 = 32;
  public static final int STYLEABLE_71_INDEX_6 = 6;
  public static final int STYLEABLE_91_INDEX_13 = 13;
  public static final int STYLEABLE_120_INDEX_32 = 32;
  /**
   * Constants for STYLEABLE_23 cover positions 0 to 16 of its 18 entries, leaving the final slot,
   * 2130969737, without a name. Slot 0 holds 16843039.
   */
  public static final int STYLEABLE_23_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_33 = 33;
  public static final int STYLEABLE_71_INDEX_7 = 7;
  public static final int STYLEABLE_91_INDEX_14 = 14;
  public static final int STYLEABLE_120_INDEX_33 = 33;
  public static final int STYLEABLE_23_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_34 = 34;
  public static final int STYLEABLE_71_INDEX_8 = 8;
  public static final int STYLEABLE_91_INDEX_15 = 15;
  public static final int STYLEABLE_120_INDEX_34 = 34;
  public static final int STYLEABLE_23_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_35 = 35;
  public static final int STYLEABLE_71_INDEX_9 = 9;
  public static final int STYLEABLE_91_INDEX_16 = 16;
  public static final int STYLEABLE_120_INDEX_35 = 35;
  public static final int STYLEABLE_23_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_36 = 36;
  public static final int STYLEABLE_91_INDEX_17 = 17;
  /**
   * STYLEABLE_118 has 22 entries but named positions only at 0 to 3, 5 to 10, 12, 17 and 19. Slot
   * 4, holding 16842905, for example, can be read only through a literal index.
   */
  public static final int STYLEABLE_118_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_36 = 36;
  public static final int STYLEABLE_23_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_37 = 37;
  public static final int STYLEABLE_91_INDEX_18 = 18;
  public static final int STYLEABLE_118_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_37 = 37;
  public static final int STYLEABLE_23_INDEX_5 = 5;
  /**
   * The STYLEABLE_26 run goes from 37 straight to 39 because no constant names position 38; of the
   * 42 entries of STYLEABLE_26, positions 2 and 38 are the only ones without a constant.
   */
  public static final int STYLEABLE_26_INDEX_39 = 39;
  public static final int STYLEABLE_73_INDEX_0 = 0;
  public static final int STYLEABLE_91_INDEX_19 = 19;
  public static final int STYLEABLE_118_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_38 = 38;
  public static final int STYLEABLE_23_INDEX_6 = 6;
  public static final int STYLEABLE_26_INDEX_40 = 40;
  public static final int STYLEABLE_73_INDEX_1 = 1;
  public static final int STYLEABLE_91_INDEX_20 = 20;
  public static final int STYLEABLE_118_INDEX_3 = 3;
  public static final int STYLEABLE_120_INDEX_39 = 39;
  public static final int STYLEABLE_23_INDEX_7 = 7;
  public static final int STYLEABLE_26_INDEX_41 = 41;
  /**
   * STYLEABLE_43 has six entries; positions 0 and 2 to 5 are named, position 1, holding
   * 2130969062, is not. Slot 0 holds 2130968842 and slot 2 holds 2130969124.
   */
  public static final int STYLEABLE_43_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_5 = 5;
  public static final int STYLEABLE_120_INDEX_40 = 40;
  public static final int STYLEABLE_23_INDEX_8 = 8;
  public static final int STYLEABLE_43_INDEX_2 = 2;
  /**
   * STYLEABLE_73 and STYLEABLE_74 hold the same two values in the same order, so their index
   * constants match pairwise: STYLEABLE_73_INDEX_1 and STYLEABLE_74_INDEX_1 both reach 2130970042.
   */
  public static final int STYLEABLE_74_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_6 = 6;
  public static final int STYLEABLE_120_INDEX_41 = 41;
  public static final int STYLEABLE_23_INDEX_9 = 9;
  /**
   * Positions 0 through 6 of STYLEABLE_27 are all named; slot 0 is 2130968763 and slot 6 is
   * 2130969761.
   */
  public static final int STYLEABLE_27_INDEX_0 = 0;
  public static final int STYLEABLE_43_INDEX_3 = 3;
  public static final int STYLEABLE_74_INDEX_1 = 1;
  public static final int STYLEABLE_118_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_42 = 42;
  public static final int STYLEABLE_23_INDEX_10 = 10;
  public static final int STYLEABLE_27_INDEX_1 = 1;
  public static final int STYLEABLE_43_INDEX_4 = 4;
  /**
   * STYLEABLE_67 has a single entry, 16843296, so 0 is its only valid index.
   */
  public static final int STYLEABLE_67_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_8 = 8;
  public static final int STYLEABLE_120_INDEX_43 = 43;
  public static final int STYLEABLE_23_INDEX_11 = 11;
  public static final int STYLEABLE_27_INDEX_2 = 2;
  public static final int STYLEABLE_43_INDEX_5 = 5;
  public static final int STYLEABLE_75_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_9 = 9;
  public static final int STYLEABLE_120_INDEX_44 = 44;
  public static final int STYLEABLE_23_INDEX_12 = 12;
  public static final int STYLEABLE_27_INDEX_3 = 3;
  /**
   * STYLEABLE_68 has 21 entries; its constants cover positions 0 to 16 and then 19 and 20, leaving
   * slots 17 and 18, holding 2130969734 and 2130969737, without names.
   */
  public static final int STYLEABLE_68_INDEX_0 = 0;
  public static final int STYLEABLE_75_INDEX_1 = 1;
  public static final int STYLEABLE_118_INDEX_10 = 10;
  public static final int STYLEABLE_120_INDEX_45 = 45;
  public static final int STYLEABLE_23_INDEX_13 = 13;
  public static final int STYLEABLE_27_INDEX_4 = 4;
  /**
   * STYLEABLE_44 starts with 2130968673, which is also the sole entry of STYLEABLE_46, so
   * STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 reach the same value in two different arrays.
   */
  public static final int STYLEABLE_44_INDEX_0 = 0;
  public static final int STYLEABLE_68_INDEX_1 = 1;
  /**
   * STYLEABLE_97 holds only 2130969442, which is also slot 1 of STYLEABLE_30; the value is at
   * index 0 in STYLEABLE_97 but at index 1 in STYLEABLE_30.
   */
  public static final int STYLEABLE_97_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_12 = 12;
  public static final int STYLEABLE_120_INDEX_46 = 46;
  public static final int STYLEABLE_23_INDEX_14 = 14;
  public static final int STYLEABLE_27_INDEX_5 = 5;
  public static final int STYLEABLE_44_INDEX_1 = 1;
  public static final int STYLEABLE_68_INDEX_2 = 2;
  /**
   * STYLEABLE_76 and STYLEABLE_77 differ only at position 0, 16843958 here and 16842804 there; at
   * positions 1 and 2 both hold 16844159 and 2130969369, so their INDEX_1 and INDEX_2 constants
   * read equal values.
   */
  public static final int STYLEABLE_76_INDEX_0 = 0;
  public static final int STYLEABLE_118_INDEX_17 = 17;
  public static final int STYLEABLE_120_INDEX_47 = 47;
  public static final int STYLEABLE_23_INDEX_15 = 15;
  public static final int STYLEABLE_27_INDEX_6 = 6;
  public static final int STYLEABLE_68_INDEX_3 = 3;
  public static final int STYLEABLE_76_INDEX_1 = 1;
  public static final int STYLEABLE_118_INDEX_19 = 19;
  public static final int STYLEABLE_120_INDEX_48 = 48;
  public static final int STYLEABLE_23_INDEX_16 = 16;
  /**
   * STYLEABLE_45 has 26 entries; constants name positions 0 to 7, 17 to 21, 24 and 25. Positions 8
   * to 16, 22 and 23 are unnamed, so the named slots jump from STYLEABLE_45_INDEX_7, value
   * 2130969133, straight to STYLEABLE_45_INDEX_17, value 2130969204.
   */
  public static final int STYLEABLE_45_INDEX_0 = 0;
  public static final int STYLEABLE_68_INDEX_4 = 4;
  public static final int STYLEABLE_76_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_49 = 49;
  public static final int STYLEABLE_45_INDEX_1 = 1;
  public static final int STYLEABLE_68_INDEX_5 = 5;
  /**
   * STYLEABLE_119 has one entry; index 0 reads 2130969929, and any other index is out of bounds.
   */
  public static final int STYLEABLE_119_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_50 = 50;
  /**
   * Slot 0 of the two-entry STYLEABLE_29 holds 2130968828 and slot 1 holds 2130968831.
   */
  public static final int STYLEABLE_29_INDEX_0 = 0;
  public static final int STYLEABLE_45_INDEX_2 = 2;
  public static final int STYLEABLE_68_INDEX_6 = 6;
  public static final int STYLEABLE_77_INDEX_0 = 0;
  /**
   * STYLEABLE_101 has one entry, 2130969253, so index 0 is its only valid position.
   */
  public static final int STYLEABLE_101_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_51 = 51;
  /**
   * All eight positions of STYLEABLE_11 have a constant, 0 to 7; slot 0 is 16842964 and slot 7 is
   * 2130969837.
   */
  public static final int STYLEABLE_11_INDEX_0 = 0;
  public static final int STYLEABLE_29_INDEX_1 = 1;
  public static final int STYLEABLE_45_INDEX_3 = 3;
  public static final int STYLEABLE_68_INDEX_7 = 7;
  public static final int STYLEABLE_77_INDEX_1 = 1;
  /**
   * Declared long after STYLEABLE_120_INDEX_15: these are constant variables, so declaration order
   * changes neither their values nor where they can be used. Slot 0 of STYLEABLE_120 holds
   * 16842766.
   */
  public static final int STYLEABLE_120_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_52 = 52;
  public static final int STYLEABLE_11_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_0 = 0;
  public static final int STYLEABLE_45_INDEX_4 = 4;
  public static final int STYLEABLE_68_INDEX_8 = 8;
  public static final int STYLEABLE_77_INDEX_2 = 2;
  /**
   * STYLEABLE_102 has one entry, 2130968680, read at index 0.
   */
  public static final int STYLEABLE_102_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_53 = 53;
  public static final int STYLEABLE_11_INDEX_2 = 2;
  public static final int STYLEABLE_26_INDEX_1 = 1;
  /**
   * STYLEABLE_30 has three entries and all are named; slot 0 holds 2130968829 and slot 2 holds
   * 2130969732.
   */
  public static final int STYLEABLE_30_INDEX_0 = 0;
  public static final int STYLEABLE_45_INDEX_5 = 5;
  public static final int STYLEABLE_68_INDEX_9 = 9;
  public static final int STYLEABLE_120_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_54 = 54;
  public static final int STYLEABLE_11_INDEX_3 = 3;
  public static final int STYLEABLE_26_INDEX_3 = 3;
  public static final int STYLEABLE_30_INDEX_1 = 1;
  public static final int STYLEABLE_45_INDEX_6 = 6;
  public static final int STYLEABLE_68_INDEX_10 = 10;
  public static final int STYLEABLE_120_INDEX_3 = 3;
  /**
   * Skips from 54 to 57: positions 55 and 56 of STYLEABLE_120 have no constant. Those two slots
   * hold 2130969734 and 2130969737, the same pair found at positions 37 and 38 of STYLEABLE_26, 21
   * and 22 of STYLEABLE_91, and 0 and 1 of STYLEABLE_75.
   */
  public static final int STYLEABLE_120_INDEX_57 = 57;
  public static final int STYLEABLE_11_INDEX_4 = 4;
  public static final int STYLEABLE_26_INDEX_4 = 4;
  public static final int STYLEABLE_30_INDEX_2 = 2;
  public static final int STYLEABLE_45_INDEX_7 = 7;
  public static final int STYLEABLE_68_INDEX_11 = 11;
  /**
   * STYLEABLE_79 has three entries, each named; slot 0 holds 2130969506 and slot 2 holds
   * 2130969964.
   */
  public static final int STYLEABLE_79_INDEX_0 = 0;
  /**
   * STYLEABLE_104 has ten entries and a constant for each, 0 to 9; slot 0 holds 2130968897 and
   * slot 9 holds 2130968907.
   */
  public static final int STYLEABLE_104_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_4 = 4;
  public static final int STYLEABLE_120_INDEX_58 = 58;
  public static final int STYLEABLE_11_INDEX_5 = 5;
  public static final int STYLEABLE_26_INDEX_5 = 5;
  /**
   * First named STYLEABLE_45 slot after the gap from 8 to 16; it holds 2130969204, and slots 18 to
   * 21 follow with 2130969216, 2130969452, 2130969571 and 2130969641.
   */
  public static final int STYLEABLE_45_INDEX_17 = 17;
  public static final int STYLEABLE_68_INDEX_12 = 12;
  public static final int STYLEABLE_79_INDEX_1 = 1;
  public static final int STYLEABLE_104_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_5 = 5;
  public static final int STYLEABLE_120_INDEX_59 = 59;
  public static final int STYLEABLE_11_INDEX_6 = 6;
  public static final int STYLEABLE_26_INDEX_6 = 6;
  public static final int STYLEABLE_31_INDEX_0 = 0;
  public static final int STYLEABLE_45_INDEX_18 = 18;
  public static final int STYLEABLE_68_INDEX_13 = 13;
  public static final int STYLEABLE_79_INDEX_2 = 2;
  public static final int STYLEABLE_104_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_6 = 6;
  public static final int STYLEABLE_120_INDEX_60 = 60;
  public static final int STYLEABLE_11_INDEX_7 = 7;
  public static final int STYLEABLE_26_INDEX_7 = 7;
  public static final int STYLEABLE_31_INDEX_1 = 1;
  public static final int STYLEABLE_45_INDEX_19 = 19;
  public static final int STYLEABLE_68_INDEX_14 = 14;
  public static final int STYLEABLE_104_INDEX_3 = 3;
  public static final int STYLEABLE_120_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_61 = 61;
  public static final int STYLEABLE_26_INDEX_8 = 8;
  public static final int STYLEABLE_31_INDEX_2 = 2;
  public static final int STYLEABLE_45_INDEX_20 = 20;
  public static final int STYLEABLE_68_INDEX_15 = 15;
  public static final int STYLEABLE_104_INDEX_4 = 4;
  public static final int STYLEABLE_120_INDEX_8 = 8;
  public static final int STYLEABLE_120_INDEX_62 = 62;
  public static final int STYLEABLE_26_INDEX_9 = 9;
  public static final int STYLEABLE_31_INDEX_3 = 3;
  public static final int STYLEABLE_45_INDEX_21 = 21;
  public static final int STYLEABLE_68_INDEX_16 = 16;
  public static final int STYLEABLE_104_INDEX_5 = 5;
  public static final int STYLEABLE_120_INDEX_9 = 9;
  public static final int STYLEABLE_120_INDEX_63 = 63;
  /**
   * STYLEABLE_13 is two entries long; slot 0 holds 2130969361 and slot 1 holds 2130969362.
   */
  public static final int STYLEABLE_13_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_10 = 10;
  public static final int STYLEABLE_31_INDEX_4 = 4;
  /**
   * Follows STYLEABLE_45_INDEX_21 directly because positions 22 and 23 are unnamed; slot 24 holds
   * 2130969744 and slot 25, the last, holds 2130970041.
   */
  public static final int STYLEABLE_45_INDEX_24 = 24;
  /**
   * Resumes STYLEABLE_68 after the unnamed slots 17 and 18; slot 19 holds 2130969839 and slot 20,
   * the last, 2130969840.
   */
  public static final int STYLEABLE_68_INDEX_19 = 19;
  public static final int STYLEABLE_104_INDEX_6 = 6;
  public static final int STYLEABLE_120_INDEX_10 = 10;
  /**
   * Highest index value declared in the class and the last slot of STYLEABLE_120, which holds
   * 2130969850.
   */
  public static final int STYLEABLE_120_INDEX_64 = 64;
  public static final int STYLEABLE_13_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_11 = 11;
  public static final int STYLEABLE_31_INDEX_5 = 5;
  public static final int STYLEABLE_45_INDEX_25 = 25;
  public static final int STYLEABLE_68_INDEX_20 = 20;
  public static final int STYLEABLE_104_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_11 = 11;
  public static final int STYLEABLE_26_INDEX_12 = 12;
  public static final int STYLEABLE_31_INDEX_6 = 6;
  public static final int STYLEABLE_104_INDEX_8 = 8;
  public static final int STYLEABLE_120_INDEX_12 = 12;
  /**
   * STYLEABLE_121 has three entries, all named; slot 0 holds 16842804.
   */
  public static final int STYLEABLE_121_INDEX_0 = 0;
  public static final int STYLEABLE_26_INDEX_13 = 13;
  public static final int STYLEABLE_31_INDEX_7 = 7;
  /**
   * STYLEABLE_46 has one entry, 2130968673, read at index 0.
   */
  public static final int STYLEABLE_46_INDEX_0 = 0;
  public static final int STYLEABLE_69_INDEX_0 = 0;
  public static final int STYLEABLE_104_INDEX_9 = 9;
  public static final int STYLEABLE_120_INDEX_13 = 13;
  public static final int STYLEABLE_121_INDEX_1 = 1;
  public static final int STYLEABLE_26_INDEX_14 = 14;
  public static final int STYLEABLE_31_INDEX_8 = 8;
  public static final int STYLEABLE_69_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_14 = 14;
  public static final int STYLEABLE_121_INDEX_2 = 2;
  /**
   * final fixes which array each field refers to, not the ints inside it, and every reader of
   * STYLEABLE_1 gets the same single array object, created when the class initializes. No index
   * constant in this class names a slot of STYLEABLE_1. Its 29 values rise strictly from
   * 2130968651 at position 0 to 2130969975 at position 28.
   */
  public static final int[] STYLEABLE_1 = new int[] {
    2130968651,
    2130968658,
    2130968659,
    2130968879,
    2130968880,
    2130968881,
    2130968882,
    2130968883,
    2130968884,
    2130968941,
    2130969003,
    2130969004,
    2130969062,
    2130969198,
    2130969205,
    2130969213,
    2130969214,
    2130969217,
    2130969246,
    2130969266,
    2130969402,
    2130969507,
    2130969565,
    2130969573,
    2130969574,
    2130969843,
    2130969847,
    2130969963,
    2130969975
  };

  /**
   * Single entry 16842931, which is also position 0 of STYLEABLE_40 and of STYLEABLE_62.
   */
  public static final int[] STYLEABLE_2 = new int[] {
    16842931
  };

  /**
   * Single entry 16843071; STYLEABLE_25 starts with the same value.
   */
  public static final int[] STYLEABLE_3 = new int[] {
    16843071
  };

  /**
   * Empty array: its length is 0, so reading any index, even 0, throws
   * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
   */
  public static final int[] STYLEABLE_4 = new int[] {
  };

  /**
   * Six entries; five of them, 2130968651, 2130968658, 2130969198, 2130969847 and 2130969975, also
   * occur in STYLEABLE_1, there at positions 0, 1, 13, 26 and 28, so a position read here does not
   * carry over to STYLEABLE_1.
   */
  public static final int[] STYLEABLE_5 = new int[] {
    2130968651,
    2130968658,
    2130968839,
    2130969198,
    2130969847,
    2130969975
  };

  public static final int[] STYLEABLE_6 = new int[] {
    2130969114,
    2130969252
  };

  /**
   * Eight entries with no index constants; slot 0 holds 16842994 and slot 7 holds 2130969759.
   */
  public static final int[] STYLEABLE_7 = new int[] {
    16842994,
    2130968720,
    2130968721,
    2130969376,
    2130969377,
    2130969502,
    2130969747,
    2130969759
  };

  /**
   * Same six values in the same order as STYLEABLE_111, yet each field holds its own array made by
   * a separate new expression: STYLEABLE_8 == STYLEABLE_111 is false while java.util.Arrays.equals
   * on the two is true.
   */
  public static final int[] STYLEABLE_8 = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };

  /**
   * The value 16843161 appears at position 1 here, at position 0 of STYLEABLE_10 and as the only
   * entry of STYLEABLE_112.
   */
  public static final int[] STYLEABLE_9 = new int[] {
    16842960,
    16843161
  };

  public static final int[] STYLEABLE_10 = new int[] {
    16843161,
    16843849,
    16843850,
    16843851
  };

  /**
   * Eight entries, each reachable through STYLEABLE_11_INDEX_0 to STYLEABLE_11_INDEX_7; for
   * example STYLEABLE_11[STYLEABLE_11_INDEX_3] is 2130969062.
   */
  public static final int[] STYLEABLE_11 = new int[] {
    16842964,
    16843919,
    16844096,
    2130969062,
    2130969115,
    2130969364,
    2130969365,
    2130969837
  };

  public static final int[] STYLEABLE_12 = new int[] {
    2130969831,
    2130969832,
    2130969834,
    2130969835
  };

  /**
   * Two entries, named by STYLEABLE_13_INDEX_0 and STYLEABLE_13_INDEX_1.
   */
  public static final int[] STYLEABLE_13 = new int[] {
    2130969361,
    2130969362
  };

  public static final int[] STYLEABLE_14 = new int[] {
    16843033,
    2130969820,
    2130969960,
    2130969961
  };

  public static final int[] STYLEABLE_15 = new int[] {
    16843074,
    2130969955,
    2130969956,
    2130969957
  };

  public static final int[] STYLEABLE_16 = new int[] {
    16842804,
    16843117,
    16843118,
    16843119,
    16843120,
    16843666,
    16843667
  };

  /**
   * Twenty-two entries with no index constants; slot 0 holds 16842804, the same value that opens
   * STYLEABLE_16, STYLEABLE_26 and several other arrays.
   */
  public static final int[] STYLEABLE_17 = new int[] {
    16842804,
    2130968644,
    2130968645,
    2130968646,
    2130968647,
    2130968648,
    2130969043,
    2130969044,
    2130969045,
    2130969046,
    2130969048,
    2130969049,
    2130969050,
    2130969051,
    2130969065,
    2130969153,
    2130969175,
    2130969184,
    2130969290,
    2130969369,
    2130969897,
    2130969931
  };

  /**
   * 127 entries. All array fields are built in textual order during class initialization, so the
   * first read of any one of them allocates this array and every other array here.
   */
  public static final int[] STYLEABLE_18 = new int[] {
    16842839,
    16842926,
    2130968582,
    2130968583,
    2130968584,
    2130968585,
    2130968586,
    2130968587,
    2130968588,
    2130968589,
    2130968590,
    2130968591,
    2130968592,
    2130968593,
    2130968594,
    2130968596,
    2130968597,
    2130968598,
    2130968599,
    2130968600,
    2130968601,
    2130968602,
    2130968603,
    2130968604,
    2130968605,
    2130968606,
    2130968607,
    2130968608,
    2130968609,
    2130968610,
    2130968611,
    2130968612,
    2130968613,
    2130968614,
    2130968618,
    2130968622,
    2130968623,
    2130968624,
    2130968625,
    2130968643,
    2130968688,
    2130968713,
    2130968714,
    2130968715,
    2130968716,
    2130968717,
    2130968723,
    2130968724,
    2130968761,
    2130968770,
    2130968847,
    2130968848,
    2130968849,
    2130968850,
    2130968851,
    2130968852,
    2130968853,
    2130968860,
    2130968861,
    2130968868,
    2130968894,
    2130969000,
    2130969001,
    2130969002,
    2130969005,
    2130969007,
    2130969056,
    2130969057,
    2130969059,
    2130969060,
    2130969061,
    2130969213,
    2130969238,
    2130969372,
    2130969373,
    2130969374,
    2130969375,
    2130969378,
    2130969379,
    2130969380,
    2130969381,
    2130969382,
    2130969383,
    2130969384,
    2130969385,
    2130969386,
    2130969535,
    2130969536,
    2130969537,
    2130969564,
    2130969566,
    2130969595,
    2130969597,
    2130969598,
    2130969599,
    2130969727,
    2130969728,
    2130969729,
    2130969730,
    2130969790,
    2130969792,
    2130969863,
    2130969908,
    2130969910,
    2130969911,
    2130969912,
    2130969914,
    2130969915,
    2130969916,
    2130969917,
    2130969925,
    2130969926,
    2130969977,
    2130969978,
    2130969979,
    2130969980,
    2130970048,
    2130970062,
    2130970063,
    2130970064,
    2130970065,
    2130970066,
    2130970067,
    2130970068,
    2130970069,
    2130970070,
    2130970071
  };

  public static final int[] STYLEABLE_19 = new int[] {
    2130968652,
    2130968664,
    2130968666,
    2130969215,
    2130969450,
    2130969516,
    2130970047
  };

  public static final int[] STYLEABLE_20 = new int[] {
    16843065,
    2130969203,
    2130969247,
    2130969463,
    2130969740,
    2130969742,
    2130970018,
    2130970021,
    2130970023
  };

  /**
   * Eleven entries, all named by STYLEABLE_21_INDEX_0 through STYLEABLE_21_INDEX_10; its last
   * three values, 2130969528, 2130969530 and 2130969531, recur at positions 0 to 2 of STYLEABLE_54
   * and 12 to 14 of STYLEABLE_23.
   */
  public static final int[] STYLEABLE_21 = new int[] {
    2130968660,
    2130969062,
    2130969127,
    2130969128,
    2130969129,
    2130969130,
    2130969131,
    2130969206,
    2130969528,
    2130969530,
    2130969531
  };

  public static final int[] STYLEABLE_22 = new int[] {
    2130969261
  };

  /**
   * Eighteen entries, the first seventeen named by STYLEABLE_23_INDEX_0 to STYLEABLE_23_INDEX_16.
   * A value inserted at position p would move every later entry up by one, and since the constants
   * are plain numbers, each constant at or above p would then read a different value.
   */
  public static final int[] STYLEABLE_23 = new int[] {
    16843039,
    16843840,
    2130968660,
    2130968675,
    2130968676,
    2130968677,
    2130968678,
    2130968679,
    2130968681,
    2130968682,
    2130968683,
    2130969191,
    2130969528,
    2130969530,
    2130969531,
    2130969534,
    2130969734,
    2130969737
  };

  public static final int[] STYLEABLE_24 = new int[] {
    2130968626
  };

  public static final int[] STYLEABLE_25 = new int[] {
    16843071,
    16843072,
    2130968731,
    2130968732,
    2130968733,
    2130968735,
    2130968736,
    2130968737,
    2130968885,
    2130968886,
    2130968888,
    2130968889,
    2130968891
  };

  /**
   * Forty-two entries; STYLEABLE_26_INDEX_41 names slot 41, the last, holding 2130969936, and
   * STYLEABLE_26[STYLEABLE_26_INDEX_0] is 16842804. The values rise strictly from first to last.
   */
  public static final int[] STYLEABLE_26 = new int[] {
    16842804,
    16842901,
    16842904,
    16842923,
    16843039,
    16843087,
    16843237,
    2130968764,
    2130968765,
    2130968768,
    2130968769,
    2130968771,
    2130968772,
    2130968773,
    2130968775,
    2130968776,
    2130968777,
    2130968778,
    2130968779,
    2130968780,
    2130968781,
    2130968786,
    2130968787,
    2130968788,
    2130968790,
    2130968832,
    2130968833,
    2130968834,
    2130968835,
    2130968836,
    2130968837,
    2130968838,
    2130969075,
    2130969204,
    2130969218,
    2130969222,
    2130969641,
    2130969734,
    2130969737,
    2130969744,
    2130969927,
    2130969936
  };

  /**
   * Seven entries, all named; 2130969731 sits at position 4 here but at position 1 of
   * STYLEABLE_69.
   */
  public static final int[] STYLEABLE_27 = new int[] {
    2130968763,
    2130968782,
    2130968783,
    2130968784,
    2130969731,
    2130969760,
    2130969761
  };

  public static final int[] STYLEABLE_28 = new int[] {
    2130969248,
    2130969250,
    2130969251
  };

  public static final int[] STYLEABLE_29 = new int[] {
    2130968828,
    2130968831
  };

  public static final int[] STYLEABLE_30 = new int[] {
    2130968829,
    2130969442,
    2130969732
  };

  /**
   * Twenty entries, one constant per slot from STYLEABLE_31_INDEX_0 to STYLEABLE_31_INDEX_19; slot
   * 0 holds 2130968843 and slot 19 holds 2130969976.
   */
  public static final int[] STYLEABLE_31 = new int[] {
    2130968843,
    2130968844,
    2130968892,
    2130969117,
    2130969118,
    2130969119,
    2130969120,
    2130969121,
    2130969122,
    2130969123,
    2130969126,
    2130969186,
    2130969453,
    2130969707,
    2130969709,
    2130969838,
    2130969963,
    2130969965,
    2130969966,
    2130969976
  };

  public static final int[] STYLEABLE_32 = new int[] {
    2130969299,
    2130969300
  };

  public static final int[] STYLEABLE_33 = new int[] {
    16843173,
    16843551,
    16844359,
    2130968627,
    2130969286
  };

  public static final int[] STYLEABLE_34 = new int[] {
    16843015,
    2130968718,
    2130968725,
    2130968726
  };

  /**
   * 123 entries. STYLEABLE_38 repeats much of this list but inserts 16843189 and 16843190 after
   * 16843072, so 16843551 sits at position 13 here and at 15 there; a position taken from one of
   * the two arrays does not fit the other.
   */
  public static final int[] STYLEABLE_35 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968631,
    2130968632,
    2130968670,
    2130968671,
    2130968672,
    2130968757,
    2130968874,
    2130968875,
    2130969042,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969359,
    2130969363,
    2130969496,
    2130969497,
    2130969543,
    2130969550,
    2130969558,
    2130969589,
    2130969590,
    2130969591,
    2130970026,
    2130970028,
    2130970030,
    2130970053
  };

  /**
   * 114 entries with no index constants; it shares long runs of values with STYLEABLE_35 and
   * STYLEABLE_38, but at different positions because its opening entries differ.
   */
  public static final int[] STYLEABLE_36 = new int[] {
    16842948,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842972,
    16842996,
    16842997,
    16842998,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843699,
    16843700,
    16843701,
    16843702,
    16843840,
    16844091,
    16844092,
    2130968670,
    2130968671,
    2130968672,
    2130968757,
    2130968805,
    2130968806,
    2130968807,
    2130968808,
    2130968809,
    2130968871,
    2130968874,
    2130968875,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969293,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969359,
    2130969360,
    2130969363
  };

  public static final int[] STYLEABLE_37 = new int[] {
    2130968877,
    2130969554
  };

  /**
   * 121 entries; the two extra values at positions 13 and 14 push every later entry two places
   * beyond where STYLEABLE_35 keeps it.
   */
  public static final int[] STYLEABLE_38 = new int[] {
    16842948,
    16842960,
    16842972,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843039,
    16843040,
    16843071,
    16843072,
    16843189,
    16843190,
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843701,
    16843702,
    16843770,
    16843840,
    2130968631,
    2130968632,
    2130968670,
    2130968671,
    2130968672,
    2130968757,
    2130968870,
    2130968874,
    2130968875,
    2130968958,
    2130969042,
    2130969155,
    2130969156,
    2130969157,
    2130969158,
    2130969159,
    2130969160,
    2130969161,
    2130969162,
    2130969163,
    2130969164,
    2130969165,
    2130969166,
    2130969167,
    2130969169,
    2130969170,
    2130969171,
    2130969172,
    2130969173,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969335,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969359,
    2130969363,
    2130969496,
    2130969497,
    2130969543,
    2130969550,
    2130969558,
    2130969591,
    2130970028,
    2130970030
  };

  public static final int[] STYLEABLE_39 = new int[] {
    2130969285,
    2130969836
  };

  public static final int[] STYLEABLE_40 = new int[] {
    16842931,
    2130969296,
    2130969297,
    2130969298,
    2130969347,
    2130969357,
    2130969358
  };

  public static final int[] STYLEABLE_41 = new int[] {
    2130968641,
    2130968935,
    2130968936,
    2130968937,
    2130968938,
    2130968939,
    2130968940,
    2130968942,
    2130968943,
    2130968944,
    2130969460
  };

  public static final int[] STYLEABLE_42 = new int[] {
    2130968639,
    2130968640,
    2130968667,
    2130968846,
    2130969047,
    2130969190,
    2130969789,
    2130969943
  };

  public static final int[] STYLEABLE_43 = new int[] {
    2130968842,
    2130969062,
    2130969124,
    2130969204,
    2130969744,
    2130969757
  };

  public static final int[] STYLEABLE_44 = new int[] {
    2130968673,
    2130968674
  };

  /**
   * Twenty-six entries, rising strictly from 16842766 to 2130970041; constants name only fifteen
   * of its positions.
   */
  public static final int[] STYLEABLE_45 = new int[] {
    16842766,
    2130968660,
    2130968661,
    2130968687,
    2130969062,
    2130969075,
    2130969132,
    2130969133,
    2130969134,
    2130969135,
    2130969136,
    2130969137,
    2130969138,
    2130969139,
    2130969140,
    2130969141,
    2130969142,
    2130969204,
    2130969216,
    2130969452,
    2130969571,
    2130969641,
    2130969734,
    2130969737,
    2130969744,
    2130970041
  };

  /**
   * One entry, 2130968673, equal to slot 0 of STYLEABLE_44.
   */
  public static final int[] STYLEABLE_46 = new int[] {
    2130968673
  };

  /**
   * Two entries, both named by STYLEABLE_47_INDEX_0 and STYLEABLE_47_INDEX_1.
   */
  public static final int[] STYLEABLE_47 = new int[] {
    2130969275,
    2130969370
  };

  public static final int[] STYLEABLE_48 = new int[] {
    2130969176,
    2130969177,
    2130969178,
    2130969179,
    2130969180,
    2130969181,
    2130969182
  };

  public static final int[] STYLEABLE_49 = new int[] {
    16844082,
    16844083,
    16844095,
    16844143,
    16844144,
    2130969174,
    2130969183,
    2130969184,
    2130969185,
    2130970035
  };

  public static final int[] STYLEABLE_50 = new int[] {
    16843017,
    16843264,
    2130969187
  };

  public static final int[] STYLEABLE_51 = new int[] {
    16843165,
    16843166,
    16843169,
    16843170,
    16843171,
    16843172,
    16843265,
    16843275,
    16844048,
    16844049,
    16844050,
    16844051
  };

  public static final int[] STYLEABLE_52 = new int[] {
    16843173,
    16844052
  };

  public static final int[] STYLEABLE_53 = new int[] {
    2130968629,
    2130968684,
    2130968704,
    2130968893,
    2130968931,
    2130969239,
    2130969240,
    2130969241,
    2130969242,
    2130969526,
    2130969655,
    2130969656,
    2130969657,
    2130970055
  };

  public static final int[] STYLEABLE_54 = new int[] {
    2130969528,
    2130969530,
    2130969531,
    2130969534
  };

  public static final int[] STYLEABLE_55 = new int[] {
    16843551,
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968934,
    2130969188,
    2130969496,
    2130969498,
    2130970026,
    2130970028,
    2130970030
  };

  /**
   * Twenty-one entries. STYLEABLE_58 shares its first sixteen values in the same order, then
   * differs: the tail here runs 2130970057 to 2130970061, there 2130970056 to 2130970060, so
   * 2130970057 is at position 16 here and 17 there.
   */
  public static final int[] STYLEABLE_56 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968934,
    2130969188,
    2130969496,
    2130969498,
    2130970028,
    2130970030,
    2130970057,
    2130970058,
    2130970059,
    2130970060,
    2130970061
  };

  public static final int[] STYLEABLE_57 = new int[] {
    2130968934,
    2130969042,
    2130969188,
    2130969283,
    2130969498,
    2130969543,
    2130969545,
    2130969546,
    2130969547,
    2130969548,
    2130969762,
    2130970028
  };

  public static final int[] STYLEABLE_58 = new int[] {
    16843551,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130968934,
    2130969188,
    2130969496,
    2130969498,
    2130970028,
    2130970030,
    2130970056,
    2130970057,
    2130970058,
    2130970059,
    2130970060
  };

  public static final int[] STYLEABLE_59 = new int[] {
    2130969188,
    2130969498,
    2130969499,
    2130969500,
    2130969518,
    2130969520,
    2130969521,
    2130970032,
    2130970033,
    2130970034,
    2130970050,
    2130970051,
    2130970052
  };

  /**
   * Seventy-five entries with no index constants; slot 0 holds 16842948 and slot 74 holds
   * 2130969466.
   */
  public static final int[] STYLEABLE_60 = new int[] {
    16842948,
    16842996,
    16842997,
    16842999,
    16843000,
    16843001,
    16843002,
    16843701,
    16843702,
    2130968670,
    2130968671,
    2130968672,
    2130968757,
    2130968874,
    2130968875,
    2130969301,
    2130969302,
    2130969303,
    2130969304,
    2130969305,
    2130969306,
    2130969307,
    2130969308,
    2130969309,
    2130969310,
    2130969311,
    2130969312,
    2130969313,
    2130969314,
    2130969315,
    2130969316,
    2130969317,
    2130969318,
    2130969319,
    2130969320,
    2130969321,
    2130969322,
    2130969323,
    2130969324,
    2130969325,
    2130969326,
    2130969327,
    2130969328,
    2130969329,
    2130969330,
    2130969331,
    2130969332,
    2130969333,
    2130969334,
    2130969336,
    2130969337,
    2130969338,
    2130969339,
    2130969340,
    2130969341,
    2130969342,
    2130969343,
    2130969344,
    2130969345,
    2130969346,
    2130969348,
    2130969349,
    2130969350,
    2130969351,
    2130969352,
    2130969353,
    2130969354,
    2130969355,
    2130969356,
    2130969359,
    2130969363,
    2130969451,
    2130969456,
    2130969462,
    2130969466
  };

  public static final int[] STYLEABLE_61 = new int[] {
    16842927,
    16842948,
    16843046,
    16843047,
    16843048,
    2130969004,
    2130969006,
    2130969457,
    2130969743
  };

  public static final int[] STYLEABLE_62 = new int[] {
    16842931,
    16842996,
    16842997,
    16843137
  };

  public static final int[] STYLEABLE_63 = new int[] {
    2130969243,
    2130969249
  };

  public static final int[] STYLEABLE_64 = new int[] {
    16843436,
    16843437
  };

  public static final int[] STYLEABLE_65 = new int[] {
    2130968653,
    2130968654,
    2130968655,
    2130968656
  };

  public static final int[] STYLEABLE_66 = new int[] {
    2130969419,
    2130969420,
    2130969421,
    2130969422,
    2130969423
  };

  public static final int[] STYLEABLE_67 = new int[] {
    16843296
  };

  /**
   * Twenty-one entries, rising strictly from 16842964 to 2130969840; all but slots 17 and 18 have
   * constants.
   */
  public static final int[] STYLEABLE_68 = new int[] {
    16842964,
    16843191,
    16843192,
    16843193,
    16843194,
    16843237,
    2130968660,
    2130968661,
    2130968902,
    2130969062,
    2130969217,
    2130969219,
    2130969220,
    2130969221,
    2130969224,
    2130969225,
    2130969641,
    2130969734,
    2130969737,
    2130969839,
    2130969840
  };

  /**
   * Three entries, each named; slot 0 holds 2130968762.
   */
  public static final int[] STYLEABLE_69 = new int[] {
    2130968762,
    2130969731,
    2130969761
  };

  /**
   * Ten entries; slot 0 (16843277) and slot 5 (2130969514) are the only ones without constants,
   * and slot 9 holds 2130970074.
   */
  public static final int[] STYLEABLE_70 = new int[] {
    16843277,
    2130968947,
    2130968948,
    2130968949,
    2130968950,
    2130969514,
    2130969596,
    2130970072,
    2130970073,
    2130970074
  };

  /**
   * Ten entries, every slot named by STYLEABLE_71_INDEX_0 to STYLEABLE_71_INDEX_9.
   */
  public static final int[] STYLEABLE_71 = new int[] {
    16843191,
    16843192,
    16843193,
    16843194,
    2130969259,
    2130969268,
    2130969269,
    2130969276,
    2130969277,
    2130969281
  };

  public static final int[] STYLEABLE_72 = new int[] {
    16843237,
    2130968734,
    2130968764,
    2130968766,
    2130968767,
    2130968768,
    2130969641,
    2130969734,
    2130969737,
    2130969833,
    2130969839,
    2130969840
  };

  /**
   * Two entries, identical to STYLEABLE_74 but a separate array object.
   */
  public static final int[] STYLEABLE_73 = new int[] {
    2130968725,
    2130970042
  };

  public static final int[] STYLEABLE_74 = new int[] {
    2130968725,
    2130970042
  };

  /**
   * Two entries, 2130969734 and 2130969737, named by STYLEABLE_75_INDEX_0 and
   * STYLEABLE_75_INDEX_1.
   */
  public static final int[] STYLEABLE_75 = new int[] {
    2130969734,
    2130969737
  };

  public static final int[] STYLEABLE_76 = new int[] {
    16843958,
    16844159,
    2130969369
  };

  /**
   * Three entries; only slot 0 differs from STYLEABLE_76.
   */
  public static final int[] STYLEABLE_77 = new int[] {
    16842804,
    16844159,
    2130969369
  };

  public static final int[] STYLEABLE_78 = new int[] {
    2130968830,
    2130969284
  };

  /**
   * Three entries, each named; slot 1 holds 2130969844.
   */
  public static final int[] STYLEABLE_79 = new int[] {
    2130969506,
    2130969844,
    2130969964
  };

  public static final int[] STYLEABLE_80 = new int[] {
    16842766,
    16842960,
    16843156,
    16843230,
    16843231,
    16843232
  };

  public static final int[] STYLEABLE_81 = new int[] {
    16842754,
    16842766,
    16842960,
    16843014,
    16843156,
    16843230,
    16843231,
    16843233,
    16843234,
    16843235,
    16843236,
    16843237,
    16843375,
    2130968595,
    2130968615,
    2130968617,
    2130968628,
    2130968878,
    2130969224,
    2130969225,
    2130969517,
    2130969741,
    2130969982
  };

  public static final int[] STYLEABLE_82 = new int[] {
    16842926,
    16843052,
    16843053,
    16843054,
    16843055,
    16843056,
    16843057,
    2130969570,
    2130969841
  };

  public static final int[] STYLEABLE_83 = new int[] {
    2130969467,
    2130969468,
    2130969469,
    2130969470,
    2130969471,
    2130969472
  };

  public static final int[] STYLEABLE_84 = new int[] {
    2130968631,
    2130968632,
    2130969042,
    2130969495,
    2130969497,
    2130969543,
    2130969589,
    2130969590,
    2130969591,
    2130970028
  };

  public static final int[] STYLEABLE_85 = new int[] {
    2130969519,
    2130969522
  };

  public static final int[] STYLEABLE_86 = new int[] {
    2130968636,
    2130968933,
    2130969293,
    2130969473,
    2130969496,
    2130969745
  };

  public static final int[] STYLEABLE_87 = new int[] {
    2130968951,
    2130969294
  };

  public static final int[] STYLEABLE_88 = new int[] {
    2130969894,
    2130969895,
    2130969896
  };

  public static final int[] STYLEABLE_89 = new int[] {
    2130968660,
    2130969062,
    2130969258,
    2130969263,
    2130969264,
    2130969267,
    2130969279,
    2130969280,
    2130969281,
    2130969289,
    2130969458
  };

  public static final int[] STYLEABLE_90 = new int[] {
    2130969197,
    2130969459
  };

  /**
   * Twenty-three entries, rising strictly from 16842964 to 2130969737; constants reach only
   * positions 0 to 20.
   */
  public static final int[] STYLEABLE_91 = new int[] {
    16842964,
    16842973,
    16843039,
    2130969062,
    2130969197,
    2130969258,
    2130969260,
    2130969262,
    2130969263,
    2130969264,
    2130969265,
    2130969268,
    2130969269,
    2130969270,
    2130969271,
    2130969272,
    2130969273,
    2130969274,
    2130969278,
    2130969281,
    2130969458,
    2130969734,
    2130969737
  };

  public static final int[] STYLEABLE_92 = new int[] {
    2130968827,
    2130969892
  };

  public static final int[] STYLEABLE_93 = new int[] {
    2130968642,
    2130969039,
    2130969040,
    2130969041,
    2130969368,
    2130969447,
    2130969455,
    2130969501,
    2130969512,
    2130969524,
    2130969654,
    2130969815,
    2130969816,
    2130969817,
    2130969818,
    2130969819,
    2130969983,
    2130969984,
    2130969985
  };

  public static final int[] STYLEABLE_94 = new int[] {
    16843126,
    16843465,
    2130969525
  };

  public static final int[] STYLEABLE_95 = new int[] {
    2130969830
  };

  public static final int[] STYLEABLE_96 = new int[] {
    16842972,
    16843551,
    2130969335,
    2130969496,
    2130970053
  };

  /**
   * One entry, 2130969442, equal to slot 1 of STYLEABLE_30.
   */
  public static final int[] STYLEABLE_97 = new int[] {
    2130969442
  };

  public static final int[] STYLEABLE_98 = new int[] {
    2130969464,
    2130970046
  };

  public static final int[] STYLEABLE_99 = new int[] {
    2130969527,
    2130969533
  };

  public static final int[] STYLEABLE_100 = new int[] {
    16842948,
    16842987,
    16842993,
    2130969143,
    2130969144,
    2130969145,
    2130969146,
    2130969147,
    2130969295,
    2130969640,
    2130969788,
    2130969821
  };

  public static final int[] STYLEABLE_101 = new int[] {
    2130969253
  };

  /**
   * One entry, 2130968680, read at index 0.
   */
  public static final int[] STYLEABLE_102 = new int[] {
    2130968680
  };

  public static final int[] STYLEABLE_103 = new int[] {
    16842970,
    16843039,
    16843296,
    16843364,
    2130968832,
    2130968869,
    2130968953,
    2130969193,
    2130969228,
    2130969292,
    2130969592,
    2130969593,
    2130969725,
    2130969726,
    2130969842,
    2130969851,
    2130970054
  };

  /**
   * Ten entries, every slot named by STYLEABLE_104_INDEX_0 to STYLEABLE_104_INDEX_9.
   */
  public static final int[] STYLEABLE_104 = new int[] {
    2130968897,
    2130968898,
    2130968899,
    2130968900,
    2130968901,
    2130968903,
    2130968904,
    2130968905,
    2130968906,
    2130968907
  };

  public static final int[] STYLEABLE_105 = new int[] {
    2130968885,
    2130968886,
    2130968887,
    2130968888,
    2130968889,
    2130968890,
    2130968891,
    2130969734,
    2130969737,
    2130969839,
    2130969840
  };

  public static final int[] STYLEABLE_106 = new int[] {
    16842766,
    16842788,
    16842927,
    16843078,
    16843486,
    16843487,
    2130969195,
    2130969196,
    2130969287,
    2130969288,
    2130969763,
    2130969764,
    2130969765,
    2130969766,
    2130969767,
    2130969768,
    2130969769,
    2130969770,
    2130969771,
    2130969772,
    2130969773,
    2130969774,
    2130969775,
    2130969776,
    2130969777,
    2130969778,
    2130969779,
    2130969780,
    2130969781,
    2130969782,
    2130969783,
    2130969944,
    2130969945,
    2130969946,
    2130969947,
    2130969948,
    2130969952,
    2130969953,
    2130969954,
    2130969958,
    2130970018,
    2130970019,
    2130970020,
    2130970022
  };

  public static final int[] STYLEABLE_107 = new int[] {
    2130969785,
    2130969786,
    2130969787
  };

  /**
   * Eight entries, every slot named; slot 4 holds 2130968660.
   */
  public static final int[] STYLEABLE_108 = new int[] {
    16843039,
    2130968616,
    2130968633,
    2130968657,
    2130968660,
    2130968661,
    2130969062,
    2130969448
  };

  public static final int[] STYLEABLE_109 = new int[] {
    16842927,
    16842930,
    16843071,
    16843072,
    16843126,
    16843131,
    16843362,
    2130969565,
    2130969794,
    2130969795,
    2130969796,
    2130969797,
    2130969798,
    2130969799,
    2130969800,
    2130969801,
    2130969802,
    2130969803,
    2130969804,
    2130969805,
    2130969806,
    2130969807,
    2130969808,
    2130969809,
    2130969810,
    2130969811,
    2130969812,
    2130969813,
    2130969814
  };

  public static final int[] STYLEABLE_110 = new int[] {
    16842960,
    2130968876
  };

  /**
   * Same values and order as STYLEABLE_8, held in a separate array object.
   */
  public static final int[] STYLEABLE_111 = new int[] {
    16843036,
    16843156,
    16843157,
    16843158,
    16843532,
    16843533
  };

  public static final int[] STYLEABLE_112 = new int[] {
    16843161
  };

  public static final int[] STYLEABLE_113 = new int[] {
    2130968954
  };

  public static final int[] STYLEABLE_114 = new int[] {
    16843044,
    16843045,
    16843074,
    2130969746,
    2130969793,
    2130969861,
    2130969862,
    2130969864,
    2130969949,
    2130969950,
    2130969951,
    2130970017,
    2130970024,
    2130970025
  };

  /**
   * Single entry 2130970042, which is position 1 of both STYLEABLE_73 and STYLEABLE_74; no
   * constant names slot 0 of this array.
   */
  public static final int[] STYLEABLE_115 = new int[] {
    2130970042
  };

  public static final int[] STYLEABLE_116 = new int[] {
    16842754,
    16842994,
    16843087
  };

  public static final int[] STYLEABLE_117 = new int[] {
    2130969865,
    2130969866,
    2130969867,
    2130969868,
    2130969869,
    2130969870,
    2130969871,
    2130969872,
    2130969873,
    2130969874,
    2130969875,
    2130969876,
    2130969877,
    2130969878,
    2130969879,
    2130969880,
    2130969881,
    2130969882,
    2130969883,
    2130969884,
    2130969885,
    2130969886,
    2130969887,
    2130969889,
    2130969890,
    2130969891
  };

  /**
   * Twenty-two entries, rising strictly from 16842901 to 2130970036; thirteen of its positions
   * have constants.
   */
  public static final int[] STYLEABLE_118 = new int[] {
    16842901,
    16842902,
    16842903,
    16842904,
    16842905,
    16842906,
    16842907,
    16843105,
    16843106,
    16843107,
    16843108,
    16843660,
    16843692,
    16843869,
    16843958,
    16843959,
    16844165,
    2130969175,
    2130969184,
    2130969897,
    2130969931,
    2130970036
  };

  /**
   * One entry, 2130969929, named by STYLEABLE_119_INDEX_0.
   */
  public static final int[] STYLEABLE_119 = new int[] {
    2130969929
  };

  /**
   * Sixty-five entries, rising strictly from 16842766 to 2130969850; constants name 63 of its
   * positions, all but 55 and 56.
   */
  public static final int[] STYLEABLE_120 = new int[] {
    16842766,
    16842906,
    16843039,
    16843071,
    16843088,
    2130968693,
    2130968694,
    2130968695,
    2130968696,
    2130968697,
    2130968698,
    2130968699,
    2130968700,
    2130968701,
    2130968702,
    2130968703,
    2130968908,
    2130968909,
    2130968910,
    2130968911,
    2130968912,
    2130968913,
    2130969067,
    2130969068,
    2130969069,
    2130969070,
    2130969071,
    2130969072,
    2130969077,
    2130969078,
    2130969079,
    2130969080,
    2130969081,
    2130969082,
    2130969083,
    2130969116,
    2130969199,
    2130969200,
    2130969201,
    2130969202,
    2130969209,
    2130969210,
    2130969211,
    2130969212,
    2130969538,
    2130969539,
    2130969540,
    2130969541,
    2130969542,
    2130969551,
    2130969552,
    2130969553,
    2130969567,
    2130969568,
    2130969569,
    2130969734,
    2130969737,
    2130969824,
    2130969825,
    2130969826,
    2130969827,
    2130969828,
    2130969848,
    2130969849,
    2130969850
  };

  /**
   * Three entries, all named; it starts with 16842804, which also opens STYLEABLE_16,
   * STYLEABLE_17, STYLEABLE_26, STYLEABLE_77 and STYLEABLE_123.
   */
  public static final int[] STYLEABLE_121 = new int[] {
    16842804,
    2130969073,
    2130969074
  };

  public static final int[] STYLEABLE_122 = new int[] {
    16842927,
    16843072,
    2130968719,
    2130968840,
    2130968841,
    2130968879,
    2130968880,
    2130968881,
    2130968882,
    2130968883,
    2130968884,
    2130969402,
    2130969403,
    2130969449,
    2130969458,
    2130969504,
    2130969505,
    2130969565,
    2130969843,
    2130969845,
    2130969846,
    2130969963,
    2130969967,
    2130969968,
    2130969969,
    2130969970,
    2130969971,
    2130969972,
    2130969973,
    2130969974
  };

  /**
   * Seven entries with no index constants; slot 6 holds 2130968660.
   */
  public static final int[] STYLEABLE_123 = new int[] {
    16842804,
    16842965,
    16842998,
    16843071,
    16843072,
    16843087,
    2130968660
  };

  public static final int[] STYLEABLE_124 = new int[] {
    16843552,
    16843553,
    16843554,
    16843555,
    16843556,
    16843557,
    16843558,
    16843559,
    16843560,
    16843770,
    16843840,
    2130970026
  };

  public static final int[] STYLEABLE_125 = new int[] {
    16842960,
    2130968649,
    2130968872,
    2130968873,
    2130969058,
    2130969294,
    2130969493,
    2130969543,
    2130969822,
    2130970027,
    2130970029
  };

  public static final int[] STYLEABLE_126 = new int[] {
    2130968876,
    2130969634,
    2130969635,
    2130969636,
    2130969637
  };

  /**
   * Thirty-one entries with no index constants; slot 0 holds 16842752 and slot 30 holds
   * 2130969941.
   */
  public static final int[] STYLEABLE_127 = new int[] {
    16842752,
    16842851,
    16842879,
    16842964,
    16842965,
    16842966,
    16842967,
    16842968,
    16842969,
    16842970,
    16842972,
    16842976,
    16843033,
    16843071,
    16843072,
    16843285,
    16843432,
    16843433,
    16843434,
    16843685,
    16843696,
    16843697,
    16843698,
    16843699,
    16843700,
    16843840,
    16843883,
    16843884,
    2130969529,
    2130969532,
    2130969941
  };

  /**
   * Three entries: 16842964, 2130968660 and 2130968661; the latter two also sit at positions 1 and
   * 2 of STYLEABLE_45.
   */
  public static final int[] STYLEABLE_128 = new int[] {
    16842964,
    2130968660,
    2130968661
  };

  /**
   * One entry, 16842948, which also opens STYLEABLE_35, STYLEABLE_38 and STYLEABLE_60.
   */
  public static final int[] STYLEABLE_129 = new int[] {
    16842948
  };

  /**
   * Last array; three entries with no index constants, so 16842960, 16842994 and 16842995 are
   * reached only by literal positions 0 to 2.
   */
  public static final int[] STYLEABLE_130 = new int[] {
    16842960,
    16842994,
    16842995
  };
}
