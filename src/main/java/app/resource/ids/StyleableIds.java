/*
 * Holds fixed integer tables: many named int constants, every one between 0 and 62, and
 * thirty-three int arrays that the static block builds once, when the class is first initialized.
 * The int constants are compile-time constants, so javac copies each value into the code that
 * reads it, and such a read does not start class initialization; the first read of an array field
 * does. Each array lists its values in strictly ascending order without repeats, while one value
 * may recur across arrays and many constants share a value. The class declares no methods.
 */
package app.resource.ids;

public final class StyleableIds {
  /**
   * Writing the brackets after the name gives the same int[] type as the other array fields. Like
   * every array field here, it is a blank final. Java requires the static block to assign it
   * exactly once, so removing its assignment there, or adding a second one, stops the class from
   * compiling.
   */
  public static final int ATTRS_a[];
  /**
   * Each ATTR_ value is a constant expression, so javac copies it into every class that reads it.
   * Changing a value here reaches that code only after those classes are recompiled too.
   */
  public static final int ATTR_A = 5;
  public static final int ATTR_A0 = 31;
  public static final int ATTR_A1 = 12;
  public static final int ATTR_A3 = 2;
  public static final int ATTR_A4 = 38;
  public static final int ATTR_B = 6;
  public static final int ATTR_B0 = 32;
  public static final int ATTR_B1 = 13;
  /**
   * Values are not unique: ATTR_B2, ATTR_I and ATTR_I1 are all 0, among others. Two such constants
   * cannot both be case labels in one switch, because Java rejects duplicate case labels.
   */
  public static final int ATTR_B2 = 0;
  public static final int ATTR_B3 = 3;
  public static final int ATTR_B4 = 39;
  /**
   * This declaration runs nothing. The array is built only by its assignment in the static block,
   * and that block's order, not the order of these declarations, decides when each array is
   * created.
   */
  public static final int[] ATTRS_C2;
  public static final int ATTR_C = 7;
  public static final int ATTR_C0 = 33;
  public static final int ATTR_C1 = 14;
  public static final int ATTR_C3 = 4;
  public static final int ATTR_C4 = 40;
  public static final int[] ATTRS_V0;
  public static final int ATTR_D = 8;
  public static final int ATTR_D0 = 34;
  public static final int ATTR_D1 = 15;
  public static final int ATTR_D2 = 0;
  public static final int ATTR_D3 = 5;
  public static final int ATTR_D4 = 41;
  public static final int ATTR_E = 9;
  public static final int ATTR_E0 = 35;
  public static final int ATTR_E1 = 16;
  public static final int ATTR_E2 = 1;
  public static final int ATTR_E3 = 6;
  public static final int ATTR_E4 = 42;
  public static final int ATTR_F = 10;
  public static final int ATTR_F0 = 36;
  public static final int ATTR_F1 = 19;
  public static final int ATTR_F2 = 2;
  public static final int ATTR_F3 = 7;
  public static final int ATTR_F4 = 43;
  public static final int ATTR_G = 11;
  public static final int ATTR_G0 = 37;
  public static final int ATTR_G1 = 20;
  public static final int ATTR_G2 = 3;
  public static final int ATTR_G3 = 8;
  public static final int ATTR_G4 = 44;
  public static final int[] ATTRS_H1;
  /**
   * The letter groups have gaps. There is ATTR_H0 but no int constant named ATTR_H or ATTR_H1, so
   * a name that seems to follow the pattern may not exist.
   */
  public static final int ATTR_H0 = 39;
  public static final int ATTR_H2 = 4;
  public static final int ATTR_H3 = 9;
  public static final int ATTR_H4 = 45;
  public static final int ATTR_I = 0;
  public static final int ATTR_I0 = 40;
  public static final int ATTR_I1 = 0;
  public static final int ATTR_I2 = 5;
  public static final int ATTR_I3 = 10;
  public static final int ATTR_I4 = 46;
  public static final int ATTR_J = 1;
  public static final int ATTR_J0 = 41;
  public static final int ATTR_J1 = 1;
  public static final int ATTR_J2 = 6;
  public static final int ATTR_J3 = 12;
  public static final int ATTR_J4 = 47;
  public static final int ATTR_K = 2;
  public static final int ATTR_K1 = 2;
  public static final int ATTR_K2 = 7;
  public static final int ATTR_K3 = 14;
  public static final int ATTR_K4 = 48;
  /**
   * ATTRS_h1, ATTRS_H1 and ATTRS_H are three separate fields, since Java names are case-sensitive.
   * Each one gets its own array in the static block.
   */
  public static final int[] ATTRS_h1;
  public static final int ATTR_L = 3;
  public static final int ATTR_L0 = 0;
  public static final int ATTR_L2 = 8;
  public static final int ATTR_L4 = 49;
  public static final int ATTR_M = 4;
  public static final int ATTR_M0 = 1;
  public static final int ATTR_M1 = 1;
  public static final int ATTR_M2 = 9;
  public static final int ATTR_M3 = 0;
  public static final int ATTR_M4 = 50;
  public static final int[] ATTRS_H;
  public static final int[] ATTRS_u;
  public static final int ATTR_N = 5;
  public static final int ATTR_N0 = 2;
  public static final int ATTR_N1 = 2;
  public static final int ATTR_N4 = 51;
  public static final int ATTR_O = 6;
  public static final int ATTR_O0 = 3;
  public static final int ATTR_O1 = 3;
  public static final int ATTR_O2 = 0;
  public static final int ATTR_O3 = 0;
  public static final int ATTR_O4 = 52;
  public static final int[] ATTRS_l1;
  public static final int[] ATTRS_w2;
  public static final int ATTR_P = 7;
  public static final int ATTR_P0 = 4;
  public static final int ATTR_P1 = 4;
  public static final int ATTR_P2 = 1;
  public static final int ATTR_P3 = 1;
  /**
   * The values are not a continuous count. ATTR_O4 is 52 and ATTR_P4 is 55, and no constant holds
   * 53 or 54, so a new value cannot be found by adding one to a neighbour.
   */
  public static final int ATTR_P4 = 55;
  public static final int[] ATTRS_n1;
  public static final int ATTR_Q = 8;
  public static final int ATTR_Q0 = 5;
  public static final int ATTR_Q1 = 6;
  public static final int ATTR_Q2 = 2;
  public static final int ATTR_Q3 = 2;
  public static final int ATTR_Q4 = 56;
  public static final int ATTR_R = 9;
  public static final int ATTR_R0 = 6;
  public static final int ATTR_R1 = 7;
  public static final int ATTR_R2 = 3;
  public static final int ATTR_R3 = 3;
  public static final int ATTR_R4 = 57;
  public static final int ATTR_S = 10;
  public static final int ATTR_S1 = 8;
  public static final int ATTR_S2 = 4;
  public static final int ATTR_S3 = 4;
  public static final int[] ATTRS_S0;
  public static final int ATTR_S4 = 58;
  public static final int ATTR_T = 11;
  public static final int ATTR_T0 = 0;
  public static final int ATTR_T1 = 9;
  public static final int ATTR_T2 = 5;
  public static final int ATTR_T3 = 5;
  public static final int ATTR_T4 = 59;
  public static final int ATTR_U0 = 1;
  public static final int ATTR_U2 = 6;
  public static final int ATTR_U3 = 6;
  public static final int ATTR_U4 = 60;
  public static final int[] ATTRS_U;
  public static final int ATTR_V = 0;
  public static final int ATTR_V1 = 0;
  public static final int ATTR_V2 = 7;
  public static final int ATTR_V3 = 7;
  public static final int ATTR_V4 = 61;
  public static final int ATTR_W = 1;
  public static final int ATTR_W0 = 0;
  public static final int ATTR_W1 = 1;
  public static final int ATTR_W3 = 8;
  public static final int ATTR_W4 = 62;
  public static final int[] ATTRS_K0;
  public static final int ATTR_X = 2;
  public static final int ATTR_X0 = 1;
  public static final int ATTR_X1 = 2;
  public static final int ATTR_X2 = 0;
  public static final int ATTR_X3 = 9;
  public static final int ATTR_Y = 3;
  public static final int ATTR_Y0 = 2;
  public static final int ATTR_Y1 = 3;
  public static final int ATTR_Y2 = 1;
  public static final int ATTR_Y3 = 10;
  /**
   * The names ending in 4 restart here at 0 after reaching 62 at ATTR_W4. A later suffix letter
   * therefore does not mean a larger value.
   */
  public static final int ATTR_Y4 = 0;
  public static final int ATTR_Z = 4;
  public static final int ATTR_Z1 = 4;
  public static final int ATTR_Z2 = 2;
  public static final int ATTR_Z3 = 11;
  public static final int ATTR_Z4 = 1;
  public static final int[] ATTRS_m;
  public static final int[] ATTRS_U1;
  public static final int[] ATTRS_i2;
  public static final int[] ATTRS_L3;
  public static final int ATTR_a0 = 5;
  public static final int ATTR_a1 = 0;
  public static final int ATTR_a2 = 5;
  public static final int ATTR_a3 = 3;
  public static final int ATTR_a4 = 12;
  public static final int ATTR_a5 = 2;
  public static final int ATTR_b = 0;
  public static final int ATTR_b0 = 6;
  public static final int ATTR_b1 = 1;
  public static final int ATTR_b2 = 6;
  public static final int ATTR_b3 = 4;
  public static final int ATTR_b4 = 13;
  public static final int[] ATTRS_c1;
  public static final int ATTR_c = 1;
  public static final int ATTR_c0 = 7;
  public static final int ATTR_c2 = 7;
  public static final int ATTR_c3 = 5;
  public static final int ATTR_c4 = 14;
  public static final int ATTR_d = 2;
  public static final int ATTR_d0 = 8;
  public static final int ATTR_d1 = 0;
  public static final int ATTR_d2 = 8;
  public static final int ATTR_d3 = 6;
  public static final int ATTR_d4 = 15;
  public static final int ATTR_e = 3;
  public static final int ATTR_e0 = 9;
  public static final int ATTR_e2 = 9;
  public static final int ATTR_e3 = 7;
  public static final int ATTR_e4 = 16;
  public static final int[] ATTRS_A2;
  public static final int ATTR_f = 4;
  public static final int ATTR_f0 = 10;
  public static final int ATTR_f1 = 0;
  public static final int ATTR_f3 = 8;
  public static final int ATTR_f4 = 17;
  public static final int ATTR_g = 5;
  public static final int ATTR_g0 = 11;
  public static final int ATTR_g1 = 1;
  public static final int ATTR_g2 = 0;
  public static final int ATTR_g3 = 9;
  public static final int ATTR_g4 = 18;
  public static final int[] ATTRS_e1;
  public static final int ATTR_h = 6;
  public static final int ATTR_h0 = 12;
  public static final int ATTR_h2 = 1;
  public static final int ATTR_h3 = 10;
  public static final int ATTR_h4 = 19;
  public static final int ATTR_i = 7;
  public static final int ATTR_i0 = 13;
  public static final int ATTR_i1 = 0;
  public static final int ATTR_i3 = 11;
  public static final int ATTR_i4 = 20;
  public static final int[] ATTRS_j;
  public static final int ATTR_j0 = 14;
  public static final int ATTR_j1 = 1;
  public static final int ATTR_j2 = 0;
  public static final int ATTR_j3 = 12;
  public static final int ATTR_j4 = 21;
  public static final int ATTR_k = 0;
  public static final int ATTR_k0 = 15;
  public static final int ATTR_k1 = 2;
  public static final int ATTR_k2 = 1;
  public static final int ATTR_k3 = 13;
  public static final int ATTR_k4 = 22;
  public static final int[] ATTRS_N2;
  public static final int ATTR_l = 1;
  public static final int ATTR_l0 = 16;
  public static final int ATTR_l3 = 14;
  public static final int ATTR_l4 = 23;
  public static final int ATTR_m0 = 17;
  public static final int ATTR_m1 = 0;
  public static final int ATTR_m2 = 0;
  public static final int ATTR_m3 = 15;
  public static final int ATTR_m4 = 24;
  public static final int ATTR_n = 0;
  public static final int ATTR_n0 = 18;
  public static final int ATTR_n2 = 1;
  public static final int ATTR_n3 = 16;
  public static final int ATTR_n4 = 25;
  public static final int[] ATTRS_f2;
  public static final int[] ATTRS_s2;
  public static final int ATTR_o = 1;
  public static final int ATTR_o0 = 19;
  public static final int ATTR_o1 = 0;
  public static final int ATTR_o3 = 17;
  public static final int ATTR_o4 = 26;
  public static final int ATTR_p = 2;
  public static final int ATTR_p0 = 20;
  public static final int ATTR_p1 = 1;
  public static final int ATTR_p2 = 0;
  public static final int ATTR_p3 = 18;
  public static final int ATTR_p4 = 27;
  public static final int[] ATTRS_W2;
  public static final int ATTR_q = 3;
  public static final int ATTR_q0 = 21;
  public static final int ATTR_q1 = 2;
  public static final int ATTR_q2 = 1;
  public static final int ATTR_q3 = 19;
  public static final int ATTR_q4 = 28;
  public static final int[] ATTRS_N3;
  public static final int[] ATTRS_o2;
  public static final int ATTR_r = 4;
  public static final int ATTR_r0 = 22;
  public static final int ATTR_r1 = 3;
  public static final int ATTR_r2 = 2;
  public static final int ATTR_r3 = 20;
  public static final int ATTR_r4 = 29;
  public static final int[] ATTRS_X4;
  public static final int ATTR_s = 5;
  public static final int ATTR_s0 = 23;
  public static final int ATTR_s1 = 4;
  public static final int ATTR_s3 = 21;
  public static final int ATTR_s4 = 30;
  public static final int[] ATTRS_Z0;
  public static final int ATTR_t = 6;
  public static final int ATTR_t0 = 24;
  public static final int ATTR_t1 = 5;
  public static final int ATTR_t2 = 0;
  public static final int ATTR_t3 = 22;
  public static final int ATTR_t4 = 31;
  public static final int[] ATTRS_L1;
  public static final int[] ATTRS_l2;
  public static final int ATTR_u0 = 25;
  public static final int ATTR_u1 = 6;
  public static final int ATTR_u2 = 1;
  public static final int ATTR_u3 = 23;
  public static final int ATTR_u4 = 32;
  public static final int ATTR_v = 0;
  public static final int ATTR_v0 = 26;
  public static final int ATTR_v1 = 7;
  public static final int ATTR_v2 = 2;
  public static final int ATTR_v3 = 24;
  public static final int ATTR_v4 = 33;
  public static final int[] ATTRS_y2;
  public static final int ATTR_w = 1;
  public static final int ATTR_w0 = 27;
  public static final int ATTR_w1 = 8;
  public static final int ATTR_w3 = 25;
  public static final int ATTR_w4 = 34;
  public static final int ATTR_x = 2;
  public static final int ATTR_x0 = 28;
  public static final int ATTR_x1 = 9;
  public static final int ATTR_x2 = 0;
  public static final int ATTR_x4 = 35;
  public static final int[] ATTRS_x3;
  public static final int ATTR_y = 3;
  public static final int ATTR_y0 = 29;
  public static final int ATTR_y1 = 10;
  public static final int ATTR_y3 = 0;
  public static final int ATTR_y4 = 36;
  public static final int ATTR_z = 4;
  public static final int ATTR_z0 = 30;
  public static final int ATTR_z1 = 11;
  public static final int ATTR_z2 = 0;
  public static final int ATTR_z3 = 1;
  public static final int ATTR_z4 = 37;
  static {
    // Eight values in ascending order: three with high half 0x0101, then five with 0x7f04. Every
    // array below also keeps ascending order without repeats, so Arrays.binarySearch can be
    // applied to them directly. A value inserted out of place would make that search return wrong
    // results.
    ATTRS_a = new int[] {
    0x010100d4, 0x0101048f, 0x01010540, 0x7f040156,
    0x7f04016b, 0x7f04023f, 0x7f040240, 0x7f04037f,
    };
    ATTRS_j = new int[] {
    0x7f04023c, 0x7f04023d,
    };
    ATTRS_m = new int[] {
    0x7f040042, 0x7f04004c, 0x7f04004e, 0x7f0401c1,
    0x7f040286, 0x7f0402d4, 0x7f04041a,
    };
    // Twelve entries, all with high half 0x7f04. The value 0x7f040156 sits at index 1 here but at
    // index 3 in ATTRS_a, index 9 in ATTRS_n1 and index 6 in ATTRS_N2. A shared value does not
    // share a position.
    ATTRS_u = new int[] {
    0x7f04004a, 0x7f040156, 0x7f0401db, 0x7f0401de,
    0x7f0401e0, 0x7f0401e1, 0x7f0401e4, 0x7f0401f0,
    0x7f0401f1, 0x7f0401f2, 0x7f0401fb, 0x7f04028e,
    };
    // Thirteen entries, ending in 0x7f040333 and 0x7f040336. That pair also appears, adjacent and
    // in this order, in ATTRS_U, ATTRS_n1, ATTRS_l2 and ATTRS_N3.
    ATTRS_H = new int[] {
    0x01010440, 0x7f04004a, 0x7f040057, 0x7f040058,
    0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f04005d,
    0x7f04005e, 0x7f04005f, 0x7f0401a8, 0x7f040333,
    0x7f040336,
    };
    // Forty-two entries, so valid indexes run 0 to 41. Seven values with high half 0x0101 come
    // first, then thirty-five with 0x7f04.
    ATTRS_U = new int[] {
    0x01010034, 0x01010095, 0x01010098, 0x010100ab,
    0x0101011f, 0x0101014f, 0x010101e5, 0x7f04008e,
    0x7f04008f, 0x7f040092, 0x7f040093, 0x7f040095,
    0x7f040096, 0x7f040097, 0x7f040099, 0x7f04009a,
    0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009e,
    0x7f04009f, 0x7f0400a4, 0x7f0400a5, 0x7f0400a6,
    0x7f0400a8, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc,
    0x7f0400bd, 0x7f0400be, 0x7f0400bf, 0x7f0400c0,
    0x7f040162, 0x7f0401b3, 0x7f0401c4, 0x7f0401c8,
    0x7f04031d, 0x7f040333, 0x7f040336, 0x7f040350,
    0x7f0403cf, 0x7f0403d4,
    };
    ATTRS_K0 = new int[] {
    0x7f04008d, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2,
    0x7f040331, 0x7f040360, 0x7f040361,
    };
    ATTRS_S0 = new int[] {
    0x7f0400b6, 0x7f0400b9,
    };
    ATTRS_V0 = new int[] {
    0x7f0400b7, 0x7f04027e, 0x7f040332,
    };
    // Its first value, 0x7f040055, is also the sole entry of ATTRS_c1, built next. The two remain
    // separate array objects.
    ATTRS_Z0 = new int[] {
    0x7f040055, 0x7f040056,
    };
    ATTRS_c1 = new int[] {
    0x7f040055,
    };
    ATTRS_e1 = new int[] {
    0x7f0401ec, 0x7f040243,
    };
    // Three entries, so valid indexes run 0 to 2; reading index 3 throws
    // ArrayIndexOutOfBoundsException.
    ATTRS_h1 = new int[] {
    0x01010109, 0x01010200, 0x7f0401a4,
    };
    ATTRS_l1 = new int[] {
    0x01010220,
    };
    // Twenty-one entries. The run 0x010101b7 to 0x010101ba sits at indexes 1 to 4 here but at 0 to
    // 3 in ATTRS_U1, and 0x010101e5 at index 5 also appears in ATTRS_U.
    ATTRS_n1 = new int[] {
    0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
    0x010101ba, 0x010101e5, 0x7f04004a, 0x7f04004b,
    0x7f04010c, 0x7f040156, 0x7f0401c3, 0x7f0401c5,
    0x7f0401c6, 0x7f0401c7, 0x7f0401c9, 0x7f0401ca,
    0x7f04031d, 0x7f040333, 0x7f040336, 0x7f040383,
    0x7f040386,
    };
    ATTRS_H1 = new int[] {
    0x7f04008c, 0x7f040331, 0x7f040361,
    };
    // Ten entries: one with high half 0x0101, then nine with 0x7f04, ending in the run 0x7f040430
    // to 0x7f040432.
    ATTRS_L1 = new int[] {
    0x0101020d, 0x7f040124, 0x7f040125, 0x7f040126,
    0x7f040127, 0x7f0402b7, 0x7f040310, 0x7f040430,
    0x7f040431, 0x7f040432,
    };
    ATTRS_U1 = new int[] {
    0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
    0x7f0401dc, 0x7f0401e5, 0x7f0401e6, 0x7f0401ed,
    0x7f0401ee, 0x7f0401f2,
    };
    ATTRS_f2 = new int[] {
    0x7f04007f, 0x7f040414,
    };
    // Gets the same two values as ATTRS_f2, but as its own array object. So == between them is
    // false while Arrays.equals is true, and writing into one leaves the other unchanged.
    ATTRS_i2 = new int[] {
    0x7f04007f, 0x7f040414,
    };
    ATTRS_l2 = new int[] {
    0x7f040333, 0x7f040336,
    };
    ATTRS_o2 = new int[] {
    0x010104b6, 0x0101057f, 0x7f040242,
    };
    // Differs from ATTRS_o2 only at index 0, where it holds 0x01010034 instead of 0x010104b6. That
    // same first value also opens ATTRS_U and ATTRS_X4.
    ATTRS_s2 = new int[] {
    0x01010034, 0x0101057f, 0x7f040242,
    };
    ATTRS_w2 = new int[] {
    0x7f0402b3,
    };
    ATTRS_y2 = new int[] {
    0x7f04027e,
    };
    ATTRS_A2 = new int[] {
    0x7f04005c,
    };
    // Ten entries from 0x7f040107 to 0x7f040111 with one gap, since 0x7f04010c is absent. From
    // index 5 on, each entry is one above the count from the start: index 5 holds 0x7f04010d, not
    // 0x7f04010c.
    ATTRS_C2 = new int[] {
    0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a,
    0x7f04010b, 0x7f04010d, 0x7f04010e, 0x7f04010f,
    0x7f040110, 0x7f040111,
    };
    ATTRS_N2 = new int[] {
    0x0101011f, 0x7f040020, 0x7f040031, 0x7f040047,
    0x7f04004a, 0x7f04004b, 0x7f040156, 0x7f040284,
  };
    // Twenty-six entries covering 0x7f040396 to 0x7f0403b0 except 0x7f0403ad. Index 23 therefore
    // holds 0x7f0403ae, where a gapless run would hold 0x7f0403ad.
    ATTRS_W2 = new int[] {
    0x7f040396, 0x7f040397, 0x7f040398, 0x7f040399,
    0x7f04039a, 0x7f04039b, 0x7f04039c, 0x7f04039d,
    0x7f04039e, 0x7f04039f, 0x7f0403a0, 0x7f0403a1,
    0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5,
    0x7f0403a6, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9,
    0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ae,
    0x7f0403af, 0x7f0403b0,
  };
    // Sixteen entries: twelve with high half 0x0101, then four with 0x7f04. Its first value,
    // 0x01010095, and its fourth, 0x01010098, also appear in ATTRS_U.
    ATTRS_x3 = new int[] {
    0x01010095, 0x01010096, 0x01010097, 0x01010098,
    0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
    0x01010163, 0x01010164, 0x010103ac, 0x01010585,
    0x7f04019a, 0x7f0401a2, 0x7f0403b5, 0x7f0403d2,
    };
    ATTRS_L3 = new int[] {
    0x7f0403d0,
    };
    // The longest array, with sixty-three entries, so valid indexes run 0 to 62. After three
    // values with high half 0x0101 it is made of short runs of consecutive values, for example
    // 0x7f040066 to 0x7f040070 at indexes 3 to 13.
    ATTRS_N3 = new int[] {
    0x0101000e, 0x0101009a, 0x01010150, 0x7f040066,
    0x7f040067, 0x7f040068, 0x7f040069, 0x7f04006a,
    0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f04006e,
    0x7f04006f, 0x7f040070, 0x7f040112, 0x7f040113,
    0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117,
    0x7f04015a, 0x7f04015b, 0x7f04015c, 0x7f04015d,
    0x7f04015e, 0x7f04015f, 0x7f040163, 0x7f040164,
    0x7f040165, 0x7f040166, 0x7f040167, 0x7f040168,
    0x7f040169, 0x7f04016c, 0x7f0401ae, 0x7f0401af,
    0x7f0401b0, 0x7f0401b1, 0x7f0401b8, 0x7f0401b9,
    0x7f0401ba, 0x7f0401bb, 0x7f0402e8, 0x7f0402e9,
    0x7f0402ea, 0x7f0402eb, 0x7f0402ec, 0x7f0402f6,
    0x7f0402f7, 0x7f0402f8, 0x7f040301, 0x7f040302,
    0x7f040303, 0x7f040333, 0x7f040336, 0x7f040373,
    0x7f040374, 0x7f040375, 0x7f040376, 0x7f040377,
    0x7f04038d, 0x7f04038e, 0x7f04038f,
  };
    // Three entries, opening with 0x01010034 as ATTRS_U and ATTRS_s2 do. This is the last
    // assignment in the static block, so once it completes every array field is set and
    // initialization of the class finishes.
    ATTRS_X4 = new int[] {
    0x01010034, 0x7f040160, 0x7f040161,
    };
  }
}
