/*
 * Holds fixed tables of integer ids as static int arrays, plus int constants giving positions
 * within some of those arrays; there is no logic, shared mutable state or required call order.
 * Each array name is built from its first id as eight hex digits plus its length, so 2130968651 is
 * 0x7f040000 plus 0x4b, and the 29-element array starting with it is attrs_7f04004b_29. The ids in
 * every array run in ascending order, with values in the 0x0101xxxx range ahead of values in the
 * 0x7f04xxxx range, so the hex part of a name is also that array's smallest id. An index constant
 * such as attrs_01010172_8_index3 holds a position in the array whose name it extends, and it only
 * has meaning together with that array.
 */
package app.ui.theme;

/**
 * Attribute id sets, each followed by the positions of single attributes within that set.
 * Names carry the first id of the set in hex and the number of ids in it.
 */
public abstract class StyleableIds {
    /**
     * Runs from 2130968651 to 2130969975 with gaps, so an id's position cannot be worked out from
     * its distance to the first id and must be read from the list itself.
     */
    public static final int[] attrs_7f04004b_29 = new int[] { 2130968651, 2130968658, 2130968659, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883,
            2130968884, 2130968941, 2130969003, 2130969004, 2130969062, 2130969198, 2130969205, 2130969213,
            2130969214, 2130969217, 2130969246, 2130969266, 2130969402, 2130969507, 2130969565, 2130969573,
            2130969574, 2130969843, 2130969847, 2130969963, 2130969975 };
    /**
     * The one id, 16842931, is 0x010100b3, and it is also the first element of attrs_010100b3_4,
     * so only the length suffix tells these two names apart.
     */
    public static final int[] attrs_010100b3_1 = new int[] { 16842931 };
    /**
     * Its single id, 16843071, is also position 0 of attrs_0101013f_13, so reading position 0 of
     * either array gives the same id.
     */
    public static final int[] attrs_0101013f_1 = new int[] { 16843071 };
    /**
     * Zero-length array, so its name has no first id to carry; a loop over it runs zero times, and
     * any position read from it is out of range.
     */
    public static final int[] attrs_empty = new int[0];
    /**
     * Shares its first two ids with attrs_7f04004b_29 and then diverges, so the two arrays with
     * this prefix differ in content as well as in length.
     */
    public static final int[] attrs_7f04004b_6 = new int[] { 2130968651, 2130968658, 2130968839, 2130969198, 2130969847, 2130969975 };
    /**
     * Both ids are in the 0x7f04 range; 2130969114 is 0x7f04021a, which gives the name.
     */
    public static final int[] attrs_7f04021a_2 = new int[] { 2130969114, 2130969252 };
    public static final int[] attrs_010100f2_8 = new int[] { 16842994, 2130968720, 2130968721, 2130969376, 2130969377, 2130969502, 2130969747, 2130969759 };
    /**
     * One 0x0101 id followed by twenty-one 0x7f04 ids; 2130969175, 2130969184, 2130969897 and
     * 2130969931 also sit at positions 17 to 20 of attrs_01010095_22.
     */
    public static final int[] attrs_01010034_22 = new int[] { 16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130969043, 2130969044,
            2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969065, 2130969153,
            2130969175, 2130969184, 2130969290, 2130969369, 2130969897, 2130969931 };
    /**
     * All eight ids are in the 0x0101 range, and the constants below name every position from 0 to
     * 7, so attrs_01010172_8_index7 reaches the last id, 16843437.
     */
    public static final int[] attrs_01010172_8 = new int[] { 16843122, 16843124, 16843126, 16843362, 16843363, 16843395, 16843436, 16843437 };
    /**
     * Each index constant equals the number after "index" in its name; if an array's order or
     * length changes, its constants point at other ids or past the end unless they are updated to
     * match.
     */
    public static final int attrs_01010172_8_index0 = 0;
    public static final int attrs_01010172_8_index1 = 1;
    public static final int attrs_01010172_8_index2 = 2;
    public static final int attrs_01010172_8_index3 = 3;
    public static final int attrs_01010172_8_index4 = 4;
    public static final int attrs_01010172_8_index5 = 5;
    public static final int attrs_01010172_8_index6 = 6;
    public static final int attrs_01010172_8_index7 = 7;
    /**
     * Its first id, 16842997, sits at position 1 of attrs_010100f4_34 and at position 2 of
     * attrs_010100b3_4, so the same id has a different position in each set.
     */
    public static final int[] attrs_010100f5_8 = new int[] { 16842997, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711 };
    public static final int[] attrs_7f040032_1 = new int[] { 2130968626 };
    public static final int[] attrs_0101013f_13 = new int[] { 16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737,
            2130968885, 2130968886, 2130968888, 2130968889, 2130968891 };
    /**
     * Eight consecutive ids from 2130968749 to 2130968756, so position n holds 2130968749 + n.
     */
    public static final int[] attrs_7f0400ad_8 = new int[] { 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756 };
    /**
     * Seventeen consecutive ids from 2130968914 to 2130968930, followed by 2130969585, 2130969586
     * and 2130969588, which also end attrs_7f04033d_17.
     */
    public static final int[] attrs_7f040152_20 = new int[] { 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921,
            2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
            2130968930, 2130969585, 2130969586, 2130969588 };
    /**
     * Every position from 0 to 19 is named; index17 to index19 select the three trailing ids
     * 2130969585, 2130969586 and 2130969588.
     */
    public static final int attrs_7f040152_20_index0 = 0;
    public static final int attrs_7f040152_20_index1 = 1;
    public static final int attrs_7f040152_20_index2 = 2;
    public static final int attrs_7f040152_20_index3 = 3;
    public static final int attrs_7f040152_20_index4 = 4;
    public static final int attrs_7f040152_20_index5 = 5;
    public static final int attrs_7f040152_20_index6 = 6;
    public static final int attrs_7f040152_20_index7 = 7;
    public static final int attrs_7f040152_20_index8 = 8;
    public static final int attrs_7f040152_20_index9 = 9;
    public static final int attrs_7f040152_20_index10 = 10;
    public static final int attrs_7f040152_20_index11 = 11;
    public static final int attrs_7f040152_20_index12 = 12;
    public static final int attrs_7f040152_20_index13 = 13;
    public static final int attrs_7f040152_20_index14 = 14;
    public static final int attrs_7f040152_20_index15 = 15;
    public static final int attrs_7f040152_20_index16 = 16;
    public static final int attrs_7f040152_20_index17 = 17;
    public static final int attrs_7f040152_20_index18 = 18;
    public static final int attrs_7f040152_20_index19 = 19;
    public static final int[] attrs_01010107_4 = new int[] { 16843015, 2130968718, 2130968725, 2130968726 };
    /**
     * Five 0x0101 ids, then ids from 2130969010 to 2130969037 with 2130969016 to 2130969021,
     * 2130969030 and 2130969035 left out; the first seven of those omitted ids make up
     * attrs_7f0401b8_7 on the next line.
     */
    public static final int[] attrs_010100d5_25 = new int[] { 16842965, 16842966, 16842967, 16842968, 16842969, 2130969010, 2130969011, 2130969012, 2130969013,
            2130969014, 2130969015, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969036, 2130969037 };
    public static final int[] attrs_7f0401b8_7 = new int[] { 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969030 };
    /**
     * Two 0x0101 ids, then the run 2130968962 to 2130968999 minus 2130968969, 2130968976,
     * 2130968977, 2130968982, 2130968983 and 2130968997, which together form attrs_7f040189_6.
     */
    public static final int[] attrs_010100f4_34 = new int[] { 16842996, 16842997, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
            2130968968, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968978,
            2130968979, 2130968980, 2130968981, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
            2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968998, 2130968999 };
    public static final int[] attrs_7f04003f_8 = new int[] { 2130968639, 2130968640, 2130968667, 2130968846, 2130969047, 2130969190, 2130969789, 2130969943 };
    /**
     * Twenty-nine consecutive ids with no gaps, so position n holds 2130969084 + n; position 28 is
     * 2130969112.
     */
    public static final int[] attrs_7f0401fc_29 = new int[] { 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112 };
    public static final int[] attrs_0101000e_26 = new int[] { 16842766, 2130968660, 2130968661, 2130968687, 2130969062, 2130969075, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
            2130969142, 2130969204, 2130969216, 2130969452, 2130969571, 2130969641, 2130969734, 2130969737,
            2130969744, 2130970041 };
    /**
     * Fifteen consecutive ids, so position n holds 2130969387 + n, ending at 2130969401 for
     * position 14.
     */
    public static final int[] attrs_7f04032b_15 = new int[] { 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401 };
    public static final int[] attrs_010100af_9 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969004, 2130969006, 2130969457, 2130969743 };
    public static final int[] attrs_010100b3_4 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    /**
     * Fourteen consecutive ids from 2130969405, then the same three trailing ids as
     * attrs_7f040152_20.
     */
    public static final int[] attrs_7f04033d_17 = new int[] { 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
            2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969585, 2130969586,
            2130969588 };
    /**
     * Every position from 0 to 16 has a constant; index14 to index16 reach the three trailing ids
     * shared with attrs_7f040152_20.
     */
    public static final int attrs_7f04033d_17_index0 = 0;
    public static final int attrs_7f04033d_17_index1 = 1;
    public static final int attrs_7f04033d_17_index2 = 2;
    public static final int attrs_7f04033d_17_index3 = 3;
    public static final int attrs_7f04033d_17_index4 = 4;
    public static final int attrs_7f04033d_17_index5 = 5;
    public static final int attrs_7f04033d_17_index6 = 6;
    public static final int attrs_7f04033d_17_index7 = 7;
    public static final int attrs_7f04033d_17_index8 = 8;
    public static final int attrs_7f04033d_17_index9 = 9;
    public static final int attrs_7f04033d_17_index10 = 10;
    public static final int attrs_7f04033d_17_index11 = 11;
    public static final int attrs_7f04033d_17_index12 = 12;
    public static final int attrs_7f04033d_17_index13 = 13;
    public static final int attrs_7f04033d_17_index14 = 14;
    public static final int attrs_7f04033d_17_index15 = 15;
    public static final int attrs_7f04033d_17_index16 = 16;
    /**
     * Both ids, 16843436 and 16843437, are also the last two elements of attrs_01010172_8.
     */
    public static final int[] attrs_010102ac_2 = new int[] { 16843436, 16843437 };
    /**
     * All six ids are in the 0x0101 range; its first id, 16842766, is also the first id of
     * attrs_0101000e_26 and attrs_0101000e_44.
     */
    public static final int[] attrs_0101000e_6 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * Thirteen 0x0101 ids come before ten 0x7f04 ids, so position 13, which holds 2130968595, is
     * the first id from the higher range.
     */
    public static final int[] attrs_01010002_23 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617, 2130968628, 2130968878,
            2130969224, 2130969225, 2130969517, 2130969741, 2130969982 };
    public static final int[] attrs_010100ae_9 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969570, 2130969841 };
    public static final int[] attrs_7f0403a6_2 = new int[] { 2130969510, 2130969511 };
    public static final int[] attrs_01010176_3 = new int[] { 16843126, 16843465, 2130969525 };
    public static final int[] attrs_7f0404e6_1 = new int[] { 2130969830 };
    /**
     * Six ids from 2130969583 to 2130969588; positions 2, 3 and 5 hold the ids that also end
     * attrs_7f040152_20 and attrs_7f04033d_17.
     */
    public static final int[] attrs_7f0403ef_6 = new int[] { 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588 };
    /**
     * All six positions are named, matching the array length.
     */
    public static final int attrs_7f0403ef_6_index0 = 0;
    public static final int attrs_7f0403ef_6_index1 = 1;
    public static final int attrs_7f0403ef_6_index2 = 2;
    public static final int attrs_7f0403ef_6_index3 = 3;
    public static final int attrs_7f0403ef_6_index4 = 4;
    public static final int attrs_7f0403ef_6_index5 = 5;
    public static final int[] attrs_7f040400_7 = new int[] { 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606 };
    public static final int[] attrs_010100c4_12 = new int[] { 16842948, 16842987, 16842993, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969295, 2130969640, 2130969788, 2130969821 };
    /**
     * Runs from 2130969607 to 2130969628 but leaves out 2130969614 and 2130969625, which form
     * attrs_7f04040e_2; together the two arrays cover that range with no overlap.
     */
    public static final int[] attrs_7f040407_20 = new int[] { 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969615,
            2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623,
            2130969624, 2130969626, 2130969627, 2130969628 };
    /**
     * Because two ids are left out, the id at position p is 2130969607 + p only up to index6; from
     * index7 it is one higher, and from index17 it is two higher, so index17 holds 2130969626.
     */
    public static final int attrs_7f040407_20_index0 = 0;
    public static final int attrs_7f040407_20_index1 = 1;
    public static final int attrs_7f040407_20_index2 = 2;
    public static final int attrs_7f040407_20_index3 = 3;
    public static final int attrs_7f040407_20_index4 = 4;
    public static final int attrs_7f040407_20_index5 = 5;
    public static final int attrs_7f040407_20_index6 = 6;
    public static final int attrs_7f040407_20_index7 = 7;
    public static final int attrs_7f040407_20_index8 = 8;
    public static final int attrs_7f040407_20_index9 = 9;
    public static final int attrs_7f040407_20_index10 = 10;
    public static final int attrs_7f040407_20_index11 = 11;
    public static final int attrs_7f040407_20_index12 = 12;
    public static final int attrs_7f040407_20_index13 = 13;
    public static final int attrs_7f040407_20_index14 = 14;
    public static final int attrs_7f040407_20_index15 = 15;
    public static final int attrs_7f040407_20_index16 = 16;
    public static final int attrs_7f040407_20_index17 = 17;
    public static final int attrs_7f040407_20_index18 = 18;
    public static final int attrs_7f040407_20_index19 = 19;
    public static final int[] attrs_7f04040e_2 = new int[] { 2130969614, 2130969625 };
    /**
     * Both positions are named: index0 reaches 2130969614 and index1 reaches 2130969625.
     */
    public static final int attrs_7f04040e_2_index0 = 0;
    public static final int attrs_7f04040e_2_index1 = 1;
    public static final int[] attrs_010100da_17 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968832, 2130968869, 2130968953, 2130969193,
            2130969228, 2130969292, 2130969592, 2130969593, 2130969725, 2130969726, 2130969842, 2130969851,
            2130970054 };
    /**
     * Holds the six ids that attrs_010100f4_34 leaves out of its run from 2130968962 to
     * 2130968999.
     */
    public static final int[] attrs_7f040189_6 = new int[] { 2130968969, 2130968976, 2130968977, 2130968982, 2130968983, 2130968997 };
    /**
     * Six 0x0101 ids followed by thirty-eight 0x7f04 ids; it shares the 0101000e prefix with two
     * other arrays, and only the length suffix tells the three apart.
     */
    public static final int[] attrs_0101000e_44 = new int[] { 16842766, 16842788, 16842927, 16843078, 16843486, 16843487, 2130969195, 2130969196, 2130969287,
            2130969288, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969944, 2130969945,
            2130969946, 2130969947, 2130969948, 2130969952, 2130969953, 2130969954, 2130969958, 2130970018,
            2130970019, 2130970020, 2130970022 };
    /**
     * Twenty-nine ascending ids between 2130969658 and 2130969704 with several gaps, so a position
     * cannot be computed from an id's offset to the first id.
     */
    public static final int[] attrs_7f04043a_29 = new int[] { 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969664, 2130969665, 2130969672,
            2130969674, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682,
            2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969694, 2130969695,
            2130969696, 2130969697, 2130969698, 2130969703, 2130969704 };
    /**
     * Seven 0x0101 ids, then 2130969565, then twenty-one consecutive ids from 2130969794 to
     * 2130969814.
     */
    public static final int[] attrs_010100af_29 = new int[] { 16842927, 16842930, 16843071, 16843072, 16843126, 16843131, 16843362, 2130969565, 2130969794,
            2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802,
            2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810,
            2130969811, 2130969812, 2130969813, 2130969814 };
    public static final int[] attrs_010100af_10 = new int[] { 16842927, 16843014, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858,
            2130969859, 2130969860 };
    public static final int[] attrs_01010124_14 = new int[] { 16843044, 16843045, 16843074, 2130969746, 2130969793, 2130969861, 2130969862, 2130969864,
            2130969949, 2130969950, 2130969951, 2130970017, 2130970024, 2130970025 };
    /**
     * One 0x0101 id, then eight consecutive ids from 2130970009 to 2130970016.
     */
    public static final int[] attrs_01010034_9 = new int[] { 16842804, 2130970009, 2130970010, 2130970011, 2130970012, 2130970013, 2130970014, 2130970015,
            2130970016 };
    /**
     * Seventeen 0x0101 ids followed by five 0x7f04 ids; the first seven, 16842901 to 16842907,
     * match the first seven of attrs_01010095_45, and from position 7 the two arrays diverge.
     */
    public static final int[] attrs_01010095_22 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969175, 2130969184,
            2130969897, 2130969931, 2130970036 };
    /**
     * Positions 16 to 20 have no constant here, so only index0 to index15 and index21 are named.
     */
    public static final int attrs_01010095_22_index0 = 0;
    public static final int attrs_01010095_22_index1 = 1;
    public static final int attrs_01010095_22_index2 = 2;
    public static final int attrs_01010095_22_index3 = 3;
    public static final int attrs_01010095_22_index4 = 4;
    public static final int attrs_01010095_22_index5 = 5;
    public static final int attrs_01010095_22_index6 = 6;
    public static final int attrs_01010095_22_index7 = 7;
    public static final int attrs_01010095_22_index8 = 8;
    public static final int attrs_01010095_22_index9 = 9;
    public static final int attrs_01010095_22_index10 = 10;
    public static final int attrs_01010095_22_index11 = 11;
    public static final int attrs_01010095_22_index12 = 12;
    public static final int attrs_01010095_22_index13 = 13;
    public static final int attrs_01010095_22_index14 = 14;
    public static final int attrs_01010095_22_index15 = 15;
    /**
     * Position 21 is the last element, 2130970036, which is position 44 in attrs_01010095_45; the
     * same id sits at different positions in the two sets, so each index is valid only with the
     * array named in its prefix.
     */
    public static final int attrs_01010095_22_index21 = 21;
    /**
     * Forty-four 0x0101 ids, then one 0x7f04 id, 2130970036, at the end.
     */
    public static final int[] attrs_01010095_45 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16842927, 16843039,
            16843040, 16843071, 16843072, 16843089, 16843090, 16843091, 16843092, 16843093, 16843094, 16843095,
            16843096, 16843097, 16843098, 16843099, 16843101, 16843103, 16843104, 16843105, 16843106, 16843107,
            16843108, 16843117, 16843118, 16843119, 16843120, 16843121, 16843287, 16843288, 16843660, 16843666,
            16843667, 16843692, 16843869, 16843958, 16843959, 2130970036 };
    /**
     * Most positions have a constant, but 23, 25, 35 and 36 do not; for example, 16843101 at
     * position 23 has no named index.
     */
    public static final int attrs_01010095_45_index0 = 0;
    public static final int attrs_01010095_45_index1 = 1;
    public static final int attrs_01010095_45_index2 = 2;
    public static final int attrs_01010095_45_index3 = 3;
    public static final int attrs_01010095_45_index4 = 4;
    public static final int attrs_01010095_45_index5 = 5;
    public static final int attrs_01010095_45_index6 = 6;
    public static final int attrs_01010095_45_index7 = 7;
    public static final int attrs_01010095_45_index8 = 8;
    public static final int attrs_01010095_45_index9 = 9;
    public static final int attrs_01010095_45_index10 = 10;
    public static final int attrs_01010095_45_index11 = 11;
    public static final int attrs_01010095_45_index12 = 12;
    public static final int attrs_01010095_45_index13 = 13;
    public static final int attrs_01010095_45_index14 = 14;
    public static final int attrs_01010095_45_index15 = 15;
    public static final int attrs_01010095_45_index16 = 16;
    public static final int attrs_01010095_45_index17 = 17;
    public static final int attrs_01010095_45_index18 = 18;
    public static final int attrs_01010095_45_index19 = 19;
    public static final int attrs_01010095_45_index20 = 20;
    public static final int attrs_01010095_45_index21 = 21;
    public static final int attrs_01010095_45_index22 = 22;
    public static final int attrs_01010095_45_index24 = 24;
    public static final int attrs_01010095_45_index26 = 26;
    public static final int attrs_01010095_45_index27 = 27;
    public static final int attrs_01010095_45_index28 = 28;
    public static final int attrs_01010095_45_index29 = 29;
    public static final int attrs_01010095_45_index30 = 30;
    public static final int attrs_01010095_45_index31 = 31;
    public static final int attrs_01010095_45_index32 = 32;
    public static final int attrs_01010095_45_index33 = 33;
    public static final int attrs_01010095_45_index34 = 34;
    public static final int attrs_01010095_45_index37 = 37;
    public static final int attrs_01010095_45_index38 = 38;
    public static final int attrs_01010095_45_index39 = 39;
    public static final int attrs_01010095_45_index40 = 40;
    public static final int attrs_01010095_45_index41 = 41;
    public static final int attrs_01010095_45_index42 = 42;
    public static final int attrs_01010095_45_index43 = 43;
    public static final int attrs_01010095_45_index44 = 44;
    /**
     * The single id 16842804 is also the first element of attrs_01010034_22 and attrs_01010034_9;
     * index0 names its only position.
     */
    public static final int[] attrs_01010034_1 = new int[] { 16842804 };
    public static final int attrs_01010034_1_index0 = 0;
    /**
     * The single id 2130970045 is 0x7f0405bd, and index0 names its one position.
     */
    public static final int[] attrs_7f0405bd_1 = new int[] { 2130970045 };
    public static final int attrs_7f0405bd_1_index0 = 0;
    /**
     * Covers 2130969987 to 2130970008 except 2130969988, 2130969992, 2130969995, 2130969999,
     * 2130970006 and 2130970007, which are exactly attrs_7f040584_6, so the two arrays split that
     * range of 22 ids between them.
     */
    public static final int[] attrs_7f040583_16 = new int[] { 2130969987, 2130969989, 2130969990, 2130969991, 2130969993, 2130969994, 2130969996, 2130969997,
            2130969998, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970008 };
    /**
     * Its first id, 2130969988, is 0x7f040584, one above the first id of attrs_7f040583_16, and
     * its ids fill that array's gaps.
     */
    public static final int[] attrs_7f040584_6 = new int[] { 2130969988, 2130969992, 2130969995, 2130969999, 2130970006, 2130970007 };
    /**
     * Two 0x0101 ids, then twenty-eight 0x7f04 ids; 2130968879 to 2130968884 also appear in
     * attrs_7f04004b_29.
     */
    public static final int[] attrs_010100af_30 = new int[] { 16842927, 16843072, 2130968719, 2130968840, 2130968841, 2130968879, 2130968880, 2130968881,
            2130968882, 2130968883, 2130968884, 2130969402, 2130969403, 2130969449, 2130969458, 2130969504,
            2130969505, 2130969565, 2130969843, 2130969845, 2130969846, 2130969963, 2130969967, 2130969968,
            2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974 };
    /**
     * Twenty-eight 0x0101 ids, followed by 2130969529, 2130969532 and 2130969941 at positions 28
     * to 30.
     */
    public static final int[] attrs_01010000_31 = new int[] { 16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434,
            16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969529,
            2130969532, 2130969941 };
    /**
     * Constants cover positions 1 to 8 and 10 to 27 only; position 0 (16842752), position 9
     * (16842970) and the three 0x7f04 ids at 28 to 30 have no named index.
     */
    public static final int attrs_01010000_31_index1 = 1;
    public static final int attrs_01010000_31_index2 = 2;
    public static final int attrs_01010000_31_index3 = 3;
    public static final int attrs_01010000_31_index4 = 4;
    public static final int attrs_01010000_31_index5 = 5;
    public static final int attrs_01010000_31_index6 = 6;
    public static final int attrs_01010000_31_index7 = 7;
    public static final int attrs_01010000_31_index8 = 8;
    public static final int attrs_01010000_31_index10 = 10;
    public static final int attrs_01010000_31_index11 = 11;
    public static final int attrs_01010000_31_index12 = 12;
    public static final int attrs_01010000_31_index13 = 13;
    public static final int attrs_01010000_31_index14 = 14;
    public static final int attrs_01010000_31_index15 = 15;
    public static final int attrs_01010000_31_index16 = 16;
    public static final int attrs_01010000_31_index17 = 17;
    public static final int attrs_01010000_31_index18 = 18;
    public static final int attrs_01010000_31_index19 = 19;
    public static final int attrs_01010000_31_index20 = 20;
    public static final int attrs_01010000_31_index21 = 21;
    public static final int attrs_01010000_31_index22 = 22;
    public static final int attrs_01010000_31_index23 = 23;
    public static final int attrs_01010000_31_index24 = 24;
    public static final int attrs_01010000_31_index25 = 25;
    public static final int attrs_01010000_31_index26 = 26;
    public static final int attrs_01010000_31_index27 = 27;
    /**
     * After its first id come 2130968660 and 2130968661, which also follow the first id in
     * attrs_0101000e_26.
     */
    public static final int[] attrs_010100d4_3 = new int[] { 16842964, 2130968660, 2130968661 };
    /**
     * All three ids are in the 0x0101 range, and two of them, 16842994 and 16842995, are
     * consecutive.
     */
    public static final int[] attrs_010100d0_3 = new int[] { 16842960, 16842994, 16842995 };
    /**
     * Thirteen ascending ids from 2130969010 to 2130969038; most also appear in attrs_010100d5_25,
     * but 2130969035 and 2130969038 do not.
     */
    public static final int[] attrs_7f0401b2_13 = new int[] { 2130969010, 2130969015, 2130969022, 2130969026, 2130969027, 2130969028, 2130969031, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969037, 2130969038 };
}
