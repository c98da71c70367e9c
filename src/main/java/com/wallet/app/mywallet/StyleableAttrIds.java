/*
 * Defines 155 fixed tables of integer ids as public static final int[] fields and fills them all
 * in one static initializer; with no methods here, readers take the arrays directly and pick
 * entries by index. Each non-empty table is written in strictly ascending order, so values from
 * the lower range, near 16.8 million, always come before those near 2.13 billion. Many tables
 * share entries or whole runs, two pairs are identical in content, and four are empty. The only
 * shared state is the array objects themselves, created once when the class initializes and handed
 * out by reference to every reader.
 */
package com.wallet.app.mywallet;

/** Arrays of attribute resource ids. */
public final class StyleableAttrIds {

    /**
     * Each field is a blank final: the static block assigns it exactly once, and the compiler
     * rejects the class if an assignment is dropped or repeated. Final fixes only the reference;
     * the int elements stay writable, and because every reader receives the same array object, a
     * write through any field is seen by all later readers.
     */
    public static final int[] attrIdsSet1;
    public static final int[] attrIdsSet2;
    public static final int[] attrIdsSet3;
    public static final int[] attrIdsSet4;
    /**
     * attrIdsSet5 refers to a zero-length array rather than null, so attrIdsSet5.length is 0, a
     * for-each loop over it runs no iterations, and attrIdsSet5[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsSet5;
    public static final int[] attrIdsSet6;
    public static final int[] attrIdsSet7;
    public static final int[] attrIdsSet8;
    /**
     * attrIdsSet9 holds the same six values in the same order as attrIdsSet132, but the two are
     * separate array objects. attrIdsSet9 == attrIdsSet132 is false while Arrays.equals on them is
     * true, and a write into one leaves the other unchanged.
     */
    public static final int[] attrIdsSet9;
    public static final int[] attrIdsSet10;
    public static final int[] attrIdsSet11;
    public static final int[] attrIdsSet12;
    public static final int[] attrIdsSet13;
    public static final int[] attrIdsSet14;
    public static final int[] attrIdsSet15;
    public static final int[] attrIdsSet16;
    public static final int[] attrIdsSet17;
    public static final int[] attrIdsSet18;
    public static final int[] attrIdsSet19;
    public static final int[] attrIdsSet20;
    public static final int[] attrIdsSet21;
    public static final int[] attrIdsSet22;
    public static final int[] attrIdsSet23;
    public static final int[] attrIdsSet24;
    public static final int[] attrIdsSet25;
    public static final int[] attrIdsSet26;
    public static final int[] attrIdsSet27;
    public static final int[] attrIdsSet28;
    public static final int[] attrIdsSet29;
    public static final int[] attrIdsSet30;
    public static final int[] attrIdsSet31;
    public static final int[] attrIdsSet32;
    public static final int[] attrIdsSet33;
    public static final int[] attrIdsSet34;
    public static final int[] attrIdsSet35;
    public static final int[] attrIdsSet36;
    public static final int[] attrIdsSet37;
    public static final int[] attrIdsSet38;
    public static final int[] attrIdsSet39;
    public static final int[] attrIdsSet40;
    /**
     * attrIdsSet41 and attrIdsSet44 differ by only a few values, yet most shared values sit at
     * different indexes in the two arrays, so an index valid for one cannot be reused for the
     * other.
     */
    public static final int[] attrIdsSet41;
    public static final int[] attrIdsSet42;
    public static final int[] attrIdsSet43;
    public static final int[] attrIdsSet44;
    public static final int[] attrIdsSet45;
    public static final int[] attrIdsSet46;
    public static final int[] attrIdsSet47;
    public static final int[] attrIdsSet48;
    public static final int[] attrIdsSet49;
    public static final int[] attrIdsSet50;
    public static final int[] attrIdsSet51;
    public static final int[] attrIdsSet52;
    public static final int[] attrIdsSet53;
    public static final int[] attrIdsSet54;
    public static final int[] attrIdsSet55;
    public static final int[] attrIdsSet56;
    public static final int[] attrIdsSet57;
    public static final int[] attrIdsSet58;
    public static final int[] attrIdsSet59;
    public static final int[] attrIdsSet60;
    public static final int[] attrIdsSet61;
    public static final int[] attrIdsSet62;
    public static final int[] attrIdsSet63;
    public static final int[] attrIdsSet64;
    public static final int[] attrIdsSet65;
    public static final int[] attrIdsSet66;
    public static final int[] attrIdsSet67;
    public static final int[] attrIdsSet68;
    public static final int[] attrIdsSet69;
    /**
     * attrIdsSet71 through attrIdsSet73 are empty like attrIdsSet5, and each is its own
     * zero-length array object.
     */
    public static final int[] attrIdsSet70;
    public static final int[] attrIdsSet71;
    public static final int[] attrIdsSet72;
    public static final int[] attrIdsSet73;
    public static final int[] attrIdsSet74;
    public static final int[] attrIdsSet75;
    public static final int[] attrIdsSet76;
    public static final int[] attrIdsSet77;
    public static final int[] attrIdsSet78;
    public static final int[] attrIdsSet79;
    public static final int[] attrIdsSet80;
    public static final int[] attrIdsSet81;
    public static final int[] attrIdsSet82;
    public static final int[] attrIdsSet83;
    public static final int[] attrIdsSet84;
    public static final int[] attrIdsSet85;
    public static final int[] attrIdsSet86;
    public static final int[] attrIdsSet87;
    public static final int[] attrIdsSet88;
    public static final int[] attrIdsSet89;
    /**
     * attrIdsSet91 and attrIdsSet92 have equal contents but are distinct arrays, the same
     * situation as attrIdsSet9 and attrIdsSet132.
     */
    public static final int[] attrIdsSet90;
    public static final int[] attrIdsSet91;
    public static final int[] attrIdsSet92;
    public static final int[] attrIdsSet93;
    public static final int[] attrIdsSet94;
    public static final int[] attrIdsSet95;
    public static final int[] attrIdsSet96;
    public static final int[] attrIdsSet97;
    public static final int[] attrIdsSet98;
    public static final int[] attrIdsSet99;
    public static final int[] attrIdsSet100;
    public static final int[] attrIdsSet101;
    public static final int[] attrIdsSet102;
    public static final int[] attrIdsSet103;
    public static final int[] attrIdsSet104;
    public static final int[] attrIdsSet105;
    public static final int[] attrIdsSet106;
    public static final int[] attrIdsSet107;
    public static final int[] attrIdsSet108;
    public static final int[] attrIdsSet109;
    public static final int[] attrIdsSet110;
    public static final int[] attrIdsSet111;
    public static final int[] attrIdsSet112;
    public static final int[] attrIdsSet113;
    public static final int[] attrIdsSet114;
    public static final int[] attrIdsSet115;
    public static final int[] attrIdsSet116;
    public static final int[] attrIdsSet117;
    public static final int[] attrIdsSet118;
    public static final int[] attrIdsSet119;
    public static final int[] attrIdsSet120;
    public static final int[] attrIdsSet121;
    public static final int[] attrIdsSet122;
    public static final int[] attrIdsSet123;
    public static final int[] attrIdsSet124;
    public static final int[] attrIdsSet125;
    public static final int[] attrIdsSet126;
    public static final int[] attrIdsSet127;
    public static final int[] attrIdsSet128;
    public static final int[] attrIdsSet129;
    public static final int[] attrIdsSet130;
    public static final int[] attrIdsSet131;
    public static final int[] attrIdsSet132;
    public static final int[] attrIdsSet133;
    public static final int[] attrIdsSet134;
    public static final int[] attrIdsSet135;
    public static final int[] attrIdsSet136;
    public static final int[] attrIdsSet137;
    public static final int[] attrIdsSet138;
    public static final int[] attrIdsSet139;
    public static final int[] attrIdsSet140;
    public static final int[] attrIdsSet141;
    public static final int[] attrIdsSet142;
    public static final int[] attrIdsSet143;
    public static final int[] attrIdsSet144;
    public static final int[] attrIdsSet145;
    public static final int[] attrIdsSet146;
    public static final int[] attrIdsSet147;
    public static final int[] attrIdsSet148;
    public static final int[] attrIdsSet149;
    public static final int[] attrIdsSet150;
    public static final int[] attrIdsSet151;
    public static final int[] attrIdsSet152;
    public static final int[] attrIdsSet153;
    public static final int[] attrIdsSet154;
    public static final int[] attrIdsSet155;

    static {
        // The JVM runs this block once, on first active use of the class. Reading any of these
        // fields triggers it, because an int[] is never a compile-time constant. Other threads
        // that touch the class during initialization wait until the block finishes, so none of
        // them sees a field still null. Assignments run in textual order from attrIdsSet1 to
        // attrIdsSet155, and none reads another field.
        attrIdsSet1 = new int[] {
                2130969046, 2130969052
        };
        // 29 entries, so the valid indexes run from 0 to 28. Values such as 2130968916 recur in
        // other tables (attrIdsSet12, attrIdsSet23, attrIdsSet52 and more); each copy is an
        // independent int, so editing it here changes no other table.
        attrIdsSet2 = new int[] {
                2130968650, 2130968657, 2130968658, 2130968823, 2130968824,
                2130968825, 2130968826, 2130968827, 2130968828, 2130968873,
                2130968891, 2130968892, 2130968916, 2130969006, 2130969013,
                2130969021, 2130969022, 2130969025, 2130969045, 2130969066,
                2130969177, 2130969284, 2130969352, 2130969359, 2130969360,
                2130969461, 2130969465, 2130969555, 2130969567
        };
        // A single entry, which is also index 0 of attrIdsSet46 and attrIdsSet79.
        attrIdsSet3 = new int[] {
                16842931
        };
        // The only value here, 16843071, is also the first entry of attrIdsSet30.
        attrIdsSet4 = new int[] {
                16843071
        };
        // An empty initializer still allocates a new array of length 0, distinct from the other
        // empty tables.
        attrIdsSet5 = new int[] {
        };
        // Five of these six values also occur in attrIdsSet2; only 2130968772 does not. Ascending
        // order puts 2130968772 at index 2 here.
        attrIdsSet6 = new int[] {
                2130968650, 2130968657, 2130968772, 2130969006, 2130969465, 2130969567
        };
        attrIdsSet7 = new int[] {
                2130968936, 2130969053
        };
        // One lower-range value at index 0, then seven upper-range values in ascending order.
        attrIdsSet8 = new int[] {
                16842994, 2130968705, 2130968706, 2130969166, 2130969167,
                2130969280, 2130969425, 2130969427
        };
        attrIdsSet9 = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        // attrIdsSet10 and attrIdsSet11 both contain 16843161, at index 1 here but at index 0 in
        // attrIdsSet11, while attrIdsSet133 holds it alone at index 0. The same value sits at a
        // different index in each table.
        attrIdsSet10 = new int[] {
                16842960, 16843161
        };
        attrIdsSet11 = new int[] {
                16843161, 16843849, 16843850, 16843851
        };
        attrIdsSet12 = new int[] {
                16842964, 16843919, 16844096, 2130968916, 2130968937, 2130969156,
                2130969157, 2130969455
        };
        attrIdsSet13 = new int[] {
                2130969449, 2130969450, 2130969452, 2130969453
        };
        attrIdsSet14 = new int[] {
                2130969153, 2130969154
        };
        attrIdsSet15 = new int[] {
                16843033, 2130969440, 2130969553, 2130969554
        };
        attrIdsSet16 = new int[] {
                16843074, 2130969549, 2130969550, 2130969551
        };
        // All seven entries come from the lower range; the table has no upper-range part.
        attrIdsSet17 = new int[] {
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
                16843667
        };
        // Starts with 16842804, as attrIdsSet95, attrIdsSet143 and attrIdsSet145 do. It also
        // contains the four values that close attrIdsSet139, though 2130969089 and 2130969159 fall
        // between two of them here.
        attrIdsSet18 = new int[] {
                16842804, 2130968643, 2130968644, 2130968645, 2130968646,
                2130968647, 2130968900, 2130968901, 2130968902, 2130968903,
                2130968905, 2130968906, 2130968907, 2130968908, 2130968961,
                2130968983, 2130968992, 2130969089, 2130969159, 2130969505,
                2130969533
        };
        // The largest table shown, with 127 entries and indexes 0 to 126. The two lower-range
        // values take indexes 0 and 1, so the upper-range block starts at index 2 with 2130968576.
        attrIdsSet19 = new int[] {
                16842839, 16842926, 2130968576, 2130968577, 2130968578,
                2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968590, 2130968591, 2130968592, 2130968593, 2130968594,
                2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                2130968605, 2130968606, 2130968607, 2130968608, 2130968612,
                2130968613, 2130968614, 2130968615, 2130968616, 2130968642,
                2130968681, 2130968698, 2130968699, 2130968700, 2130968701,
                2130968702, 2130968707, 2130968708, 2130968727, 2130968736,
                2130968783, 2130968786, 2130968787, 2130968788, 2130968789,
                2130968790, 2130968792, 2130968800, 2130968802, 2130968811,
                2130968840, 2130968888, 2130968889, 2130968890, 2130968893,
                2130968895, 2130968910, 2130968911, 2130968913, 2130968914,
                2130968915, 2130969021, 2130969043, 2130969162, 2130969163,
                2130969164, 2130969165, 2130969168, 2130969169, 2130969170,
                2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                2130969176, 2130969330, 2130969331, 2130969332, 2130969351,
                2130969353, 2130969364, 2130969366, 2130969367, 2130969368,
                2130969402, 2130969403, 2130969406, 2130969407, 2130969437,
                2130969438, 2130969472, 2130969516, 2130969518, 2130969519,
                2130969520, 2130969522, 2130969523, 2130969524, 2130969525,
                2130969528, 2130969529, 2130969569, 2130969570, 2130969571,
                2130969572, 2130969609, 2130969633, 2130969634, 2130969635,
                2130969636, 2130969637, 2130969638, 2130969639, 2130969640,
                2130969641, 2130969642
        };
        // Thirteen consecutive values, so entry i equals 2130968626 + i. For example, index 12
        // gives 2130968626 + 12 = 2130968638, the last entry.
        attrIdsSet20 = new int[] {
                2130968626, 2130968627, 2130968628, 2130968629, 2130968630,
                2130968631, 2130968632, 2130968633, 2130968634, 2130968635,
                2130968636, 2130968637, 2130968638
        };
        attrIdsSet21 = new int[] {
                2130968651, 2130968661, 2130968663, 2130969023, 2130969212,
                2130969303, 2130969608
        };
        attrIdsSet22 = new int[] {
                16843065, 2130969011, 2130969047, 2130969243, 2130969418,
                2130969420, 2130969579, 2130969582, 2130969584
        };
        // Ends with 2130969323, 2130969325 and 2130969326, the first three entries of
        // attrIdsSet68; attrIdsSet68's fourth value, 2130969329, is absent here.
        attrIdsSet23 = new int[] {
                2130968659, 2130968916, 2130968949, 2130968950, 2130968951,
                2130968952, 2130968953, 2130969014, 2130969323, 2130969325,
                2130969326
        };
        attrIdsSet24 = new int[] {
                2130969061
        };
        // 18 entries. attrIdsSet68's four values sit here at consecutive indexes 12 to 15, so
        // attrIdsSet68[j] equals attrIdsSet25[12 + j]; for example, j = 3 gives index 15, holding
        // 2130969329. The two values of attrIdsSet93 follow at indexes 16 and 17.
        attrIdsSet25 = new int[] {
                16843039, 16843840, 2130968659, 2130968670, 2130968671,
                2130968672, 2130968673, 2130968674, 2130968676, 2130968677,
                2130968678, 2130968999, 2130969323, 2130969325, 2130969326,
                2130969329, 2130969413, 2130969416
        };
        attrIdsSet26 = new int[] {
                2130968617
        };
        attrIdsSet27 = new int[] {
                2130968711, 2130968714, 2130968884, 2130969000
        };
        attrIdsSet28 = new int[] {
                2130968715, 2130968838
        };
        // Upper-range values only, ending in two consecutive runs: 2130969618 to 2130969626 (nine
        // values) and 2130969646 to 2130969652 (seven values).
        attrIdsSet29 = new int[] {
                2130968712, 2130968713, 2130968861, 2130968862, 2130968863,
                2130968864, 2130968880, 2130969180, 2130969218, 2130969219,
                2130969247, 2130969248, 2130969256, 2130969257, 2130969258,
                2130969318, 2130969319, 2130969392, 2130969393, 2130969394,
                2130969395, 2130969396, 2130969404, 2130969408, 2130969409,
                2130969410, 2130969618, 2130969619, 2130969620, 2130969621,
                2130969622, 2130969623, 2130969624, 2130969625, 2130969626,
                2130969646, 2130969647, 2130969648, 2130969649, 2130969650,
                2130969651, 2130969652
        };
        // Begins with 16843071, the sole entry of attrIdsSet4, and 16843072. Among its later
        // values it holds 2130968829, 2130968830, 2130968832, 2130968833 and 2130968835, which
        // attrIdsSet126 completes into an unbroken run from 829 to 835.
        attrIdsSet30 = new int[] {
                16843071, 16843072, 2130968716, 2130968717, 2130968718,
                2130968720, 2130968721, 2130968722, 2130968829, 2130968830,
                2130968832, 2130968833, 2130968835
        };
        attrIdsSet31 = new int[] {
                16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
                16843237, 2130968730, 2130968731, 2130968734, 2130968735,
                2130968737, 2130968738, 2130968739, 2130968741, 2130968742,
                2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
                2130968752, 2130968753, 2130968754, 2130968756, 2130968765,
                2130968766, 2130968767, 2130968768, 2130968769, 2130968770,
                2130968771, 2130968928, 2130969012, 2130969026, 2130969030,
                2130969376, 2130969413, 2130969416, 2130969422, 2130969530,
                2130969534
        };
        // Shares 2130969411 and 2130969429 with attrIdsSet86. The neighbors differ between the two
        // tables, so these values sit at indexes 4 and 6 here but at 1 and 2 in attrIdsSet86.
        attrIdsSet32 = new int[] {
                2130968729, 2130968748, 2130968749, 2130968750, 2130969411,
                2130969428, 2130969429
        };
        attrIdsSet33 = new int[] {
                2130968648, 2130968780, 2130968781, 2130968782
        };
        attrIdsSet34 = new int[] {
                2130969048, 2130969050, 2130969051
        };
        attrIdsSet35 = new int[] {
                2130968761, 2130968764
        };
        attrIdsSet36 = new int[] {
                2130968762, 2130969204, 2130969412
        };
        attrIdsSet37 = new int[] {
                2130968776, 2130968777, 2130968836, 2130968939, 2130968940,
                2130968941, 2130968942, 2130968943, 2130968944, 2130968945,
                2130968948, 2130968994, 2130969215, 2130969397, 2130969399,
                2130969456, 2130969555, 2130969557, 2130969558, 2130969568
        };
        attrIdsSet38 = new int[] {
                2130969097, 2130969098
        };
        // 16843173 is also the first entry of attrIdsSet66, and 16843551 opens attrIdsSet69,
        // attrIdsSet70 and attrIdsSet75.
        attrIdsSet39 = new int[] {
                16843173, 16843551, 2130968618
        };
        attrIdsSet40 = new int[] {
                16843015, 2130968703, 2130968709, 2130968710
        };
        // 110 entries: 27 lower-range values at indexes 0 to 26, then upper-range values from
        // index 27. Compared with attrIdsSet44, this table lacks 16843189, 16843190 and 2130968887
        // and has the extra final entry 2130969610. Those insertions shift positions: 2130968899
        // is at index 34 here but at index 37 in attrIdsSet44.
        attrIdsSet41 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968621, 2130968665,
                2130968666, 2130968667, 2130968726, 2130968818, 2130968819,
                2130968899, 2130968963, 2130968964, 2130968965, 2130968966,
                2130968967, 2130968968, 2130968969, 2130968970, 2130968971,
                2130968972, 2130968973, 2130968974, 2130968975, 2130968977,
                2130968978, 2130968979, 2130968980, 2130968981, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
                2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969140, 2130969142, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969147, 2130969148, 2130969149, 2130969274,
                2130969275, 2130969338, 2130969345, 2130969588, 2130969590,
                2130969610
        };
        // Shares the long upper-range stretch with attrIdsSet41 and attrIdsSet44, and like them it
        // skips 2130968976 and 2130969141 inside it. It also adds 2130969091 between 2130968981
        // and 2130969099, and 2130969152 at the end.
        attrIdsSet42 = new int[] {
                16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
                16842972, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843840, 2130968665, 2130968666, 2130968667,
                2130968726, 2130968815, 2130968818, 2130968819, 2130968963,
                2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
                2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
                2130968974, 2130968975, 2130968977, 2130968978, 2130968979,
                2130968980, 2130968981, 2130969091, 2130969099, 2130969100,
                2130969101, 2130969102, 2130969103, 2130969104, 2130969105,
                2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
                2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
                2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
                2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969147, 2130969148, 2130969149, 2130969152
        };
        attrIdsSet43 = new int[] {
                2130968821, 2130969349
        };
        // 112 entries, which is attrIdsSet41's 110 plus three inserted values minus 2130969610.
        // The lower range fills indexes 0 to 28, so 2130968621 sits at index 29 rather than 27.
        attrIdsSet44 = new int[] {
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
                16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843701, 16843702, 16843770, 16843840, 2130968621,
                2130968665, 2130968666, 2130968667, 2130968726, 2130968818,
                2130968819, 2130968887, 2130968899, 2130968963, 2130968964,
                2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
                2130968970, 2130968971, 2130968972, 2130968973, 2130968974,
                2130968975, 2130968977, 2130968978, 2130968979, 2130968980,
                2130968981, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
                2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
                2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969135, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969142, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969274, 2130969275, 2130969338, 2130969345,
                2130969588, 2130969590
        };
        attrIdsSet45 = new int[] {
                2130969085, 2130969454
        };
        // Index 0 holds attrIdsSet3's only value; the rest are upper-range values.
        attrIdsSet46 = new int[] {
                16842931, 2130969094, 2130969095, 2130969096, 2130969141,
                2130969150, 2130969151
        };
        attrIdsSet47 = new int[] {
                2130968641, 2130968867, 2130968868, 2130968869, 2130968870,
                2130968871, 2130968872, 2130968874, 2130968875
        };
        attrIdsSet48 = new int[] {
                2130969015, 2130969082, 2130969317
        };
        attrIdsSet49 = new int[] {
                2130968679, 2130968725, 2130968759, 2130968865, 2130969020,
                2130969363
        };
        attrIdsSet50 = new int[] {
                2130969405
        };
        attrIdsSet51 = new int[] {
                2130968639, 2130968640, 2130968664, 2130968779, 2130968904,
                2130968998, 2130969436, 2130969537
        };
        attrIdsSet52 = new int[] {
                2130968775, 2130968916, 2130968946, 2130969012, 2130969422,
                2130969426
        };
        // attrIdsSet55 holds only 2130968668, which is index 0 of this two-entry table.
        attrIdsSet53 = new int[] {
                2130968668, 2130968669
        };
        attrIdsSet54 = new int[] {
                16842766, 2130968659, 2130968660, 2130968680, 2130968916,
                2130968928, 2130968954, 2130968955, 2130969012, 2130969024,
                2130969214, 2130969358, 2130969376, 2130969413, 2130969416,
                2130969422, 2130969605
        };
        attrIdsSet55 = new int[] {
                2130968668
        };
        attrIdsSet56 = new int[] {
                2130969075, 2130969160
        };
        // Seven consecutive values, so entry i equals 2130968984 + i, from index 0 up to index 6 =
        // 2130968990.
        attrIdsSet57 = new int[] {
                2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
                2130968989, 2130968990
        };
        // Five lower-range values fill indexes 0 to 4 and five upper-range values fill indexes 5
        // to 9, so the split falls exactly at the midpoint.
        attrIdsSet58 = new int[] {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968982,
                2130968991, 2130968992, 2130968993, 2130969595
        };
        attrIdsSet59 = new int[] {
                16843017, 16843264, 2130968995
        };
        // attrIdsSet61 is this table without its middle value 16842960. That moves 16842961 from
        // index 2 here to index 1 there, while 16842755 stays at index 0 in both.
        attrIdsSet60 = new int[] {
                16842755, 16842960, 16842961
        };
        attrIdsSet61 = new int[] {
                16842755, 16842961
        };
        attrIdsSet62 = new int[] {
                2130969001, 2130969057
        };
        attrIdsSet63 = new int[] {
                2130968997, 2130969179
        };
        attrIdsSet64 = new int[] {
                2130968813, 2130969604
        };
        // All twelve entries come from the lower range.
        attrIdsSet65 = new int[] {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        attrIdsSet66 = new int[] {
                16843173, 16844052
        };
        attrIdsSet67 = new int[] {
                2130968620, 2130968697, 2130968839, 2130968859, 2130969321,
                2130969389, 2130969390, 2130969391, 2130969612
        };
        attrIdsSet68 = new int[] {
                2130969323, 2130969325, 2130969326, 2130969329
        };
        // 18 entries beginning with the run 16843551 to 16843560. attrIdsSet146 repeats this
        // table's indexes 1 to 11, so attrIdsSet146[i] equals attrIdsSet69[i + 1].
        attrIdsSet69 = new int[] {
                16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
                2130968866, 2130968996, 2130969274, 2130969276, 2130969588,
                2130969590
        };
        // attrIdsSet70 and attrIdsSet75 each have 20 entries and agree at indexes 0 to 15. From
        // index 16 on, this table holds 2130969614 to 2130969617 while attrIdsSet75 holds
        // 2130969613 to 2130969616. So 2130969614 is at index 16 here but at index 17 there.
        attrIdsSet70 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968866, 2130968996,
                2130969274, 2130969276, 2130969588, 2130969590, 2130969614,
                2130969615, 2130969616, 2130969617
        };
        // Three separate empty arrays: attrIdsSet71 == attrIdsSet72 is false even though both have
        // length 0.
        attrIdsSet71 = new int[] {
        };
        attrIdsSet72 = new int[] {
        };
        attrIdsSet73 = new int[] {
        };
        attrIdsSet74 = new int[] {
                2130968866, 2130968899, 2130968996, 2130969083, 2130969276,
                2130969338, 2130969340, 2130969341, 2130969342, 2130969343,
                2130969430, 2130969588
        };
        attrIdsSet75 = new int[] {
                16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968866, 2130968996,
                2130969274, 2130969276, 2130969588, 2130969590, 2130969613,
                2130969614, 2130969615, 2130969616
        };
        attrIdsSet76 = new int[] {
                2130968996, 2130969276, 2130969277, 2130969278, 2130969311,
                2130969313, 2130969314, 2130969592, 2130969593, 2130969594
        };
        // Skips 2130969130 and 2130969141 inside its run from 2130969099 to 2130969149, and has no
        // upper-range values between 2130968819 and 2130969099.
        attrIdsSet77 = new int[] {
                16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843701, 16843702, 2130968665, 2130968666,
                2130968667, 2130968726, 2130968818, 2130968819, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
                2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
                2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
                2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                2130969147, 2130969148, 2130969149, 2130969213, 2130969217,
                2130969242, 2130969246
        };
        attrIdsSet78 = new int[] {
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968892,
                2130968894, 2130969238, 2130969421
        };
        attrIdsSet79 = new int[] {
                16842931, 16842996, 16842997, 16843137
        };
        attrIdsSet80 = new int[] {
                2130969044, 2130969049
        };
        attrIdsSet81 = new int[] {
                16843436, 16843437
        };
        attrIdsSet82 = new int[] {
                2130968652, 2130968653, 2130968654, 2130968655
        };
        attrIdsSet83 = new int[] {
                2130969181, 2130969182, 2130969183, 2130969184, 2130969185
        };
        // A single lower-range value, which also appears at index 2 of attrIdsSet124.
        attrIdsSet84 = new int[] {
                16843296
        };
        // Contains 16843191 to 16843194, the four values that open attrIdsSet88, here at indexes 1
        // to 4 after 16842964.
        attrIdsSet85 = new int[] {
                16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
                2130968659, 2130968660, 2130968847, 2130968916, 2130969025,
                2130969027, 2130969028, 2130969029, 2130969031, 2130969032,
                2130969376, 2130969413, 2130969416, 2130969457, 2130969458
        };
        attrIdsSet86 = new int[] {
                2130968728, 2130969411, 2130969429
        };
        attrIdsSet87 = new int[] {
                16843277, 2130968876, 2130968877, 2130968878, 2130968879,
                2130969288, 2130969365, 2130969643, 2130969644, 2130969645
        };
        attrIdsSet88 = new int[] {
                16843191, 16843192, 16843193, 16843194, 2130969059, 2130969068,
                2130969069, 2130969076, 2130969077, 2130969081
        };
        // Eighteen consecutive values, so entry i equals 2130969220 + i. The last index, 17, gives
        // 2130969237.
        attrIdsSet89 = new int[] {
                2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
                2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969235, 2130969236, 2130969237
        };
        attrIdsSet90 = new int[] {
                16843237, 2130968719, 2130968730, 2130968732, 2130968733,
                2130968734, 2130969376, 2130969413, 2130969416, 2130969451,
                2130969457, 2130969458
        };
        // Identical in content to attrIdsSet92. 2130969606, attrIdsSet136's only value, is index 1
        // in both.
        attrIdsSet91 = new int[] {
                2130968709, 2130969606
        };
        attrIdsSet92 = new int[] {
                2130968709, 2130969606
        };
        // These two values recur in many tables, including attrIdsSet25, attrIdsSet31,
        // attrIdsSet54, attrIdsSet85, attrIdsSet90, attrIdsSet109, attrIdsSet126 and
        // attrIdsSet141.
        attrIdsSet93 = new int[] {
                2130969413, 2130969416
        };
        // attrIdsSet94 and attrIdsSet95 differ only at index 0; both end with 16844159 and
        // 2130969159.
        attrIdsSet94 = new int[] {
                16843958, 16844159, 2130969159
        };
        attrIdsSet95 = new int[] {
                16842804, 16844159, 2130969159
        };
        attrIdsSet96 = new int[] {
                2130968763, 2130969084
        };
        attrIdsSet97 = new int[] {
                2130969283, 2130969462, 2130969556
        };
        // Five of these six values also occur in attrIdsSet99, but 16843232 does not, so neither
        // table is a subset of the other.
        attrIdsSet98 = new int[] {
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        attrIdsSet99 = new int[] {
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237,
                16843375, 2130968589, 2130968609, 2130968611, 2130968619,
                2130968822, 2130969031, 2130969032, 2130969304, 2130969419,
                2130969574
        };
        attrIdsSet100 = new int[] {
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130969357, 2130969459
        };
        // Six consecutive values, so entry i equals 2130969250 + i.
        attrIdsSet101 = new int[] {
                2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
                2130969255
        };
        attrIdsSet102 = new int[] {
                2130968621, 2130968899, 2130969273, 2130969275, 2130969338,
                2130969588
        };
        attrIdsSet103 = new int[] {
                2130969312, 2130969315
        };
        attrIdsSet104 = new int[] {
                2130968624, 2130968860, 2130969091, 2130969259, 2130969274,
                2130969423
        };
        attrIdsSet105 = new int[] {
                2130968881, 2130969092
        };
        attrIdsSet106 = new int[] {
                2130969502, 2130969503, 2130969504
        };
        attrIdsSet107 = new int[] {
                2130968659, 2130968916, 2130969058, 2130969063, 2130969064,
                2130969067, 2130969079, 2130969080, 2130969081, 2130969088,
                2130969239
        };
        attrIdsSet108 = new int[] {
                2130969005, 2130969241
        };
        attrIdsSet109 = new int[] {
                16842964, 16842973, 16843039, 2130968916, 2130969005,
                2130969058, 2130969060, 2130969062, 2130969063, 2130969064,
                2130969065, 2130969068, 2130969069, 2130969070, 2130969071,
                2130969072, 2130969073, 2130969074, 2130969078, 2130969081,
                2130969239, 2130969413, 2130969416
        };
        // Fourteen consecutive values, so entry i equals 2130969289 + i; index 13 gives
        // 2130969302.
        attrIdsSet110 = new int[] {
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302
        };
        // 16843033 at index 0, as in attrIdsSet15, followed by the six consecutive values
        // 2130969305 to 2130969310.
        attrIdsSet111 = new int[] {
                16843033, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310
        };
        attrIdsSet112 = new int[] {
                2130968760, 2130969501
        };
        attrIdsSet113 = new int[] {
                2130968896, 2130968897, 2130968898, 2130969158, 2130969209,
                2130969216, 2130969279, 2130969287, 2130969316, 2130969575,
                2130969576, 2130969577
        };
        attrIdsSet114 = new int[] {
                16843126, 16843465, 2130969320
        };
        attrIdsSet115 = new int[] {
                2130969448
        };
        attrIdsSet116 = new int[] {
                16842972, 16843551, 2130969130, 2130969274, 2130969610
        };
        // The single value 2130969204 is also index 1 of attrIdsSet36.
        attrIdsSet117 = new int[] {
                2130969204
        };
        attrIdsSet118 = new int[] {
                2130969244, 2130969607
        };
        attrIdsSet119 = new int[] {
                2130969322, 2130969328
        };
        attrIdsSet120 = new int[] {
                16842948, 16842987, 16842993, 2130968956, 2130968957, 2130968958,
                2130968959, 2130968960, 2130969093, 2130969374, 2130969435,
                2130969441
        };
        // 16843037 at index 0, then twelve consecutive values. For k from 1 to 12 the entry is
        // 2130969376 + k, so index 12 gives 2130969388.
        attrIdsSet121 = new int[] {
                16843037, 2130969377, 2130969378, 2130969379, 2130969380,
                2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
                2130969386, 2130969387, 2130969388
        };
        attrIdsSet122 = new int[] {
                2130969054
        };
        attrIdsSet123 = new int[] {
                2130968675
        };
        attrIdsSet124 = new int[] {
                16842970, 16843039, 16843296, 16843364, 2130968765, 2130968814,
                2130968882, 2130969002, 2130969033, 2130969090, 2130969361,
                2130969362, 2130969400, 2130969401, 2130969460, 2130969469,
                2130969611
        };
        // Two runs broken only by 2130968847, which this table omits but attrIdsSet85 contains.
        attrIdsSet125 = new int[] {
                2130968842, 2130968843, 2130968844, 2130968845, 2130968846,
                2130968848, 2130968849, 2130968850, 2130968851, 2130968852
        };
        // Contains the unbroken run 2130968829 to 2130968835, so entry i equals 2130968829 + i for
        // indexes 0 to 6. After that come two pairs that also appear elsewhere: attrIdsSet93's
        // values and 2130969457 with 2130969458.
        attrIdsSet126 = new int[] {
                2130968829, 2130968830, 2130968831, 2130968832, 2130968833,
                2130968834, 2130968835, 2130969413, 2130969416, 2130969457,
                2130969458
        };
        attrIdsSet127 = new int[] {
                16842766, 16842788, 16843078, 16843486, 16843487, 2130969003,
                2130969004, 2130969086, 2130969087, 2130969538, 2130969539,
                2130969540, 2130969541, 2130969542, 2130969546, 2130969547,
                2130969548, 2130969552, 2130969579, 2130969580, 2130969581,
                2130969583
        };
        attrIdsSet128 = new int[] {
                2130969432, 2130969433, 2130969434
        };
        attrIdsSet129 = new int[] {
                16843039, 2130968610, 2130968622, 2130968656, 2130968659,
                2130968660, 2130968916, 2130969210
        };
        attrIdsSet130 = new int[] {
                16842930, 16843126, 16843131, 16843362, 2130969352
        };
        attrIdsSet131 = new int[] {
                16842960, 2130968820
        };
        // Same contents as attrIdsSet9, in a separate array object.
        attrIdsSet132 = new int[] {
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        attrIdsSet133 = new int[] {
                16843161
        };
        attrIdsSet134 = new int[] {
                2130968883
        };
        attrIdsSet135 = new int[] {
                16843044, 16843045, 16843074, 2130969424, 2130969439, 2130969470,
                2130969471, 2130969473, 2130969543, 2130969544, 2130969545,
                2130969578, 2130969585, 2130969586
        };
        attrIdsSet136 = new int[] {
                2130969606
        };
        attrIdsSet137 = new int[] {
                16842754, 16842994, 16843087
        };
        // 26 entries: indexes 0 to 22 hold 2130969474 + i, then 2130969497 is skipped, so index 23
        // holds 2130969498 and the offset from then on is i + 2130969475.
        attrIdsSet138 = new int[] {
                2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
                2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
                2130969484, 2130969485, 2130969486, 2130969487, 2130969488,
                2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
                2130969494, 2130969495, 2130969496, 2130969498, 2130969499,
                2130969500
        };
        // Twelve lower-range values at indexes 0 to 11, then the four upper-range values also
        // found in attrIdsSet18.
        attrIdsSet139 = new int[] {
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                16843105, 16843106, 16843107, 16843108, 16843692, 16844165,
                2130968983, 2130968992, 2130969505, 2130969533
        };
        attrIdsSet140 = new int[] {
                2130969531
        };
        attrIdsSet141 = new int[] {
                16842766, 16842906, 16843039, 16843071, 16843088, 2130968686,
                2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
                2130968692, 2130968693, 2130968694, 2130968695, 2130968696,
                2130968853, 2130968854, 2130968855, 2130968856, 2130968857,
                2130968858, 2130968920, 2130968921, 2130968922, 2130968923,
                2130968924, 2130968925, 2130968929, 2130968930, 2130968931,
                2130968932, 2130968933, 2130968934, 2130968935, 2130968938,
                2130969007, 2130969008, 2130969009, 2130969010, 2130969016,
                2130969017, 2130969018, 2130969019, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969346, 2130969347,
                2130969348, 2130969354, 2130969355, 2130969356, 2130969413,
                2130969416, 2130969443, 2130969444, 2130969445, 2130969446,
                2130969447, 2130969466, 2130969467, 2130969468
        };
        // Eight consecutive values, so entry i equals 2130969596 + i.
        attrIdsSet142 = new int[] {
                2130969596, 2130969597, 2130969598, 2130969599, 2130969600,
                2130969601, 2130969602, 2130969603
        };
        attrIdsSet143 = new int[] {
                16842804, 2130968926, 2130968927
        };
        attrIdsSet144 = new int[] {
                16842927, 16843072, 2130968704, 2130968773, 2130968774,
                2130968823, 2130968824, 2130968825, 2130968826, 2130968827,
                2130968828, 2130969177, 2130969178, 2130969211, 2130969239,
                2130969281, 2130969282, 2130969352, 2130969461, 2130969463,
                2130969464, 2130969555, 2130969559, 2130969560, 2130969561,
                2130969562, 2130969563, 2130969564, 2130969565, 2130969566
        };
        attrIdsSet145 = new int[] {
                16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
                2130968659
        };
        // All eleven entries are lower-range values, matching attrIdsSet69 from its index 1
        // onward.
        attrIdsSet146 = new int[] {
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                16843558, 16843559, 16843560, 16843770, 16843840
        };
        attrIdsSet147 = new int[] {
                16842960, 2130968649, 2130968816, 2130968817, 2130968912,
                2130969092, 2130969271, 2130969338, 2130969442, 2130969587,
                2130969589
        };
        attrIdsSet148 = new int[] {
                2130968820, 2130969370, 2130969371, 2130969372, 2130969373
        };
        // Nine consecutive values, so entry i equals 2130969034 + i; index 8 gives 2130969042.
        attrIdsSet149 = new int[] {
                2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
                2130969039, 2130969040, 2130969041, 2130969042
        };
        attrIdsSet150 = new int[] {
                16842752, 16842970, 2130969324, 2130969327, 2130969535
        };
        // Repeats attrIdsSet85's first value, 16842964, and two of its upper-range values,
        // 2130968659 and 2130968660.
        attrIdsSet151 = new int[] {
                16842964, 2130968659, 2130968660
        };
        // The single value 16842948 is also index 0 of attrIdsSet41, attrIdsSet42, attrIdsSet44,
        // attrIdsSet77 and attrIdsSet120, and index 1 of attrIdsSet78.
        attrIdsSet152 = new int[] {
                16842948
        };
        attrIdsSet153 = new int[] {
                16842960, 16842994, 16842995
        };
        // Six consecutive values, so entry i equals 2130969627 + i.
        attrIdsSet154 = new int[] {
                2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
                2130969632
        };
        // The last assignment; once it completes, class initialization ends and every field refers
        // to its own array.
        attrIdsSet155 = new int[] {
                2130968837, 2130969155, 2130969375
        };
    }
}
