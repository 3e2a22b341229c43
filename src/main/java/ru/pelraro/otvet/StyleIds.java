/*
 * Holds a large table of int constants and int arrays, with no methods. The constants hold small,
 * often repeated values, and the arrays hold large literal values, except the last three fields,
 * which take their arrays from the generated R.styleable. Every int constant has a literal
 * initializer, so javac copies its value into each class that reads it, and a changed value
 * reaches those classes only when they are recompiled. The arrays are built once when the class
 * initializes and are then shared by reference.
 */
package ru.pelraro.otvet;

/**
 * Declared final so it cannot be subclassed; every member is static, so it is read through the
 * class name.
 */
public final class StyleIds {

    /**
     * Values here are not unique: 0 alone is held by STYLE_D, STYLE_F, STYLE_L, STYLE_Q and many
     * more, so a constant cannot be recovered from its value, and a map keyed by value would merge
     * them.
     */
    public static final int STYLE_A = 1;
    /**
     * STYLE_B and STYLE_K both hold 5, and across STYLE_A to STYLE_Z the values never leave the
     * range 0 to 5.
     */
    public static final int STYLE_B = 5;
    public static final int STYLE_D = 0;
    public static final int STYLE_F = 0;
    /**
     * STYLE_I, STYLE_J, STYLE_K, STYLE_L, STYLE_M and STYLE_N take each value from 0 to 5 exactly
     * once: six values, the same as the number of entries in STYLE_ARRAY_H, so each is in bounds
     * for it.
     */
    public static final int STYLE_I = 3;
    public static final int STYLE_J = 4;
    public static final int STYLE_K = 5;
    public static final int STYLE_L = 0;
    public static final int STYLE_M = 2;
    public static final int STYLE_N = 1;
    /**
     * STYLE_P and STYLE_Q are 1 and 0, the two positions STYLE_ARRAY_O has.
     */
    public static final int STYLE_P = 1;
    public static final int STYLE_Q = 0;
    /**
     * STYLE_S to STYLE_W hold 0 to 4 once each, within the five entries of STYLE_ARRAY_R.
     */
    public static final int STYLE_S = 1;
    public static final int STYLE_T = 4;
    public static final int STYLE_U = 3;
    public static final int STYLE_V = 2;
    public static final int STYLE_W = 0;
    public static final int STYLE_Y = 0;
    public static final int STYLE_Z = 1;
    public static final int STYLE_aB = 0;
    /**
     * STYLE_aD to STYLE_aK cover 0 to 7 once each: eight values for the eight entries of
     * STYLE_ARRAY_aC, with STYLE_aJ at 7 as the last valid position.
     */
    public static final int STYLE_aD = 6;
    public static final int STYLE_aE = 0;
    public static final int STYLE_aF = 2;
    public static final int STYLE_aG = 3;
    public static final int STYLE_aH = 5;
    public static final int STYLE_aI = 1;
    public static final int STYLE_aJ = 7;
    public static final int STYLE_aK = 4;
    /**
     * STYLE_aM and STYLE_aN are 1 and 0, the only two positions of the two-entry STYLE_ARRAY_aL.
     */
    public static final int STYLE_aM = 1;
    public static final int STYLE_aN = 0;
    public static final int STYLE_aP = 0;
    public static final int STYLE_aR = 0;
    public static final int STYLE_aS = 1;
    /**
     * STYLE_aU to STYLE_aY run from 0 to 4 once each, matching the five entries of STYLE_ARRAY_aT.
     */
    public static final int STYLE_aU = 0;
    public static final int STYLE_aV = 4;
    public static final int STYLE_aW = 1;
    public static final int STYLE_aX = 3;
    public static final int STYLE_aY = 2;
    public static final int STYLE_aa = 2;
    /**
     * The fifteen constants STYLE_ac to STYLE_aq take every value from 0 to 14 exactly once.
     * STYLE_ARRAY_ab has fifteen entries, so 14 (STYLE_an) is its last valid index, and a value of
     * 15 would throw ArrayIndexOutOfBoundsException.
     */
    public static final int STYLE_ac = 7;
    public static final int STYLE_ad = 3;
    public static final int STYLE_ae = 8;
    public static final int STYLE_af = 6;
    public static final int STYLE_ag = 2;
    public static final int STYLE_ah = 9;
    public static final int STYLE_ai = 4;
    public static final int STYLE_aj = 0;
    public static final int STYLE_ak = 10;
    public static final int STYLE_al = 5;
    public static final int STYLE_am = 1;
    public static final int STYLE_an = 14;
    public static final int STYLE_ao = 11;
    public static final int STYLE_ap = 12;
    public static final int STYLE_aq = 13;
    /**
     * STYLE_as and STYLE_at are 1 and 0. STYLE_av, STYLE_ax and STYLE_az are all 0, the only
     * in-bounds index of one-entry arrays such as STYLE_ARRAY_au, STYLE_ARRAY_aw and
     * STYLE_ARRAY_ay.
     */
    public static final int STYLE_as = 1;
    public static final int STYLE_at = 0;
    public static final int STYLE_av = 0;
    public static final int STYLE_ax = 0;
    public static final int STYLE_az = 0;
    /**
     * The one-letter-suffixed constants STYLE_b to STYLE_z hold 25 distinct values between 0 and
     * 26, with only 1 and 5 absent; those two are the values of STYLE_A and STYLE_B. STYLE_o is
     * 26, the last index the 27 entries of STYLE_ARRAY_a allow.
     */
    public static final int STYLE_b = 10;
    /**
     * STYLE_bB to STYLE_bO are fourteen constants covering 0 to 13 once each, with STYLE_bG as the
     * 0. That is the same count as the fourteen entries of STYLE_ARRAY_bA.
     */
    public static final int STYLE_bB = 1;
    public static final int STYLE_bC = 2;
    public static final int STYLE_bD = 3;
    public static final int STYLE_bE = 4;
    public static final int STYLE_bF = 5;
    public static final int STYLE_bG = 0;
    public static final int STYLE_bH = 6;
    public static final int STYLE_bI = 7;
    public static final int STYLE_bJ = 8;
    public static final int STYLE_bK = 9;
    public static final int STYLE_bL = 10;
    public static final int STYLE_bM = 11;
    public static final int STYLE_bN = 12;
    public static final int STYLE_bO = 13;
    /**
     * STYLE_bQ to STYLE_bV hold 0 to 5 once each: six values for the six entries of
     * STYLE_ARRAY_bP.
     */
    public static final int STYLE_bQ = 5;
    public static final int STYLE_bR = 0;
    public static final int STYLE_bS = 1;
    public static final int STYLE_bT = 3;
    public static final int STYLE_bU = 4;
    public static final int STYLE_bV = 2;
    /**
     * STYLE_bX to STYLE_bi hold 0 to 8 and 14 to 16. The largest, STYLE_bY at 16, is the last
     * index of the seventeen-entry STYLE_ARRAY_bW.
     */
    public static final int STYLE_bX = 14;
    public static final int STYLE_bY = 16;
    public static final int STYLE_bZ = 15;
    public static final int STYLE_ba = 2;
    public static final int STYLE_bb = 3;
    public static final int STYLE_bc = 0;
    public static final int STYLE_bd = 1;
    public static final int STYLE_be = 4;
    public static final int STYLE_bf = 5;
    public static final int STYLE_bg = 8;
    public static final int STYLE_bh = 6;
    public static final int STYLE_bi = 7;
    /**
     * STYLE_bk to STYLE_bn cover 0 to 3, the four positions of STYLE_ARRAY_bj.
     */
    public static final int STYLE_bk = 0;
    public static final int STYLE_bl = 2;
    public static final int STYLE_bm = 3;
    public static final int STYLE_bn = 1;
    public static final int STYLE_bp = 0;
    public static final int STYLE_bq = 1;
    /**
     * STYLE_bs to STYLE_bz cover 0 to 7 once each, the eight positions of STYLE_ARRAY_br.
     */
    public static final int STYLE_bs = 5;
    public static final int STYLE_bt = 0;
    public static final int STYLE_bu = 3;
    public static final int STYLE_bv = 2;
    public static final int STYLE_bw = 6;
    public static final int STYLE_bx = 7;
    public static final int STYLE_by = 1;
    public static final int STYLE_bz = 4;
    public static final int STYLE_c = 12;
    public static final int STYLE_cB = 0;
    /**
     * STYLE_cD to STYLE_cH cover 0 to 4 once each, the five positions of STYLE_ARRAY_cC.
     */
    public static final int STYLE_cD = 0;
    public static final int STYLE_cE = 1;
    public static final int STYLE_cF = 3;
    public static final int STYLE_cG = 2;
    public static final int STYLE_cH = 4;
    /**
     * STYLE_cJ to STYLE_cO cover 0 to 5 once each, the six positions of STYLE_ARRAY_cI.
     */
    public static final int STYLE_cJ = 1;
    public static final int STYLE_cK = 0;
    public static final int STYLE_cL = 2;
    public static final int STYLE_cM = 3;
    public static final int STYLE_cN = 4;
    public static final int STYLE_cO = 5;
    /**
     * Between STYLE_cQ and STYLE_cn several values repeat, such as 11 in STYLE_cV and STYLE_cb and
     * 13 in STYLE_cZ and STYLE_cn; none exceeds 13.
     */
    public static final int STYLE_cQ = 0;
    public static final int STYLE_cR = 3;
    public static final int STYLE_cS = 2;
    public static final int STYLE_cT = 1;
    public static final int STYLE_cU = 7;
    public static final int STYLE_cV = 11;
    public static final int STYLE_cW = 8;
    public static final int STYLE_cX = 5;
    public static final int STYLE_cY = 4;
    public static final int STYLE_cZ = 13;
    public static final int STYLE_ca = 9;
    public static final int STYLE_cb = 11;
    public static final int STYLE_cc = 3;
    public static final int STYLE_cd = 1;
    public static final int STYLE_ce = 0;
    public static final int STYLE_cf = 2;
    public static final int STYLE_cg = 5;
    public static final int STYLE_ch = 10;
    public static final int STYLE_ci = 12;
    public static final int STYLE_cj = 6;
    public static final int STYLE_ck = 7;
    public static final int STYLE_cl = 8;
    public static final int STYLE_cm = 4;
    public static final int STYLE_cn = 13;
    /**
     * STYLE_cp to STYLE_cw cover 0 to 7 once each, matching the eight entries of STYLE_ARRAY_co.
     */
    public static final int STYLE_cp = 4;
    public static final int STYLE_cq = 2;
    public static final int STYLE_cr = 5;
    public static final int STYLE_cs = 6;
    public static final int STYLE_ct = 1;
    public static final int STYLE_cu = 3;
    public static final int STYLE_cv = 0;
    public static final int STYLE_cw = 7;
    /**
     * STYLE_cy and STYLE_cz are 0 and 1, the two positions of STYLE_ARRAY_cx.
     */
    public static final int STYLE_cy = 0;
    public static final int STYLE_cz = 1;
    public static final int STYLE_d = 11;
    /**
     * STYLE_dA to STYLE_dG, together with STYLE_dw to STYLE_dz further down, form eleven values
     * from 0 to 10, each once. That is the length of STYLE_ARRAY_dv.
     */
    public static final int STYLE_dA = 4;
    public static final int STYLE_dB = 0;
    public static final int STYLE_dC = 3;
    public static final int STYLE_dD = 10;
    public static final int STYLE_dE = 9;
    public static final int STYLE_dF = 7;
    public static final int STYLE_dG = 8;
    /**
     * STYLE_dI to STYLE_dR cover 0 to 9 once each, the ten positions of STYLE_ARRAY_dH.
     */
    public static final int STYLE_dI = 1;
    public static final int STYLE_dJ = 0;
    public static final int STYLE_dK = 2;
    public static final int STYLE_dL = 9;
    public static final int STYLE_dM = 8;
    public static final int STYLE_dN = 6;
    public static final int STYLE_dO = 7;
    public static final int STYLE_dP = 5;
    public static final int STYLE_dQ = 4;
    public static final int STYLE_dR = 3;
    /**
     * STYLE_dT and STYLE_dU, at 19 and 20, are the largest of the d-prefixed values.
     */
    public static final int STYLE_dT = 19;
    public static final int STYLE_dU = 20;
    public static final int STYLE_dV = 13;
    public static final int STYLE_dW = 18;
    public static final int STYLE_dX = 15;
    public static final int STYLE_dY = 14;
    public static final int STYLE_dZ = 9;
    public static final int STYLE_da = 6;
    public static final int STYLE_db = 9;
    public static final int STYLE_dc = 14;
    public static final int STYLE_dd = 12;
    public static final int STYLE_de = 10;
    /**
     * STYLE_dg to STYLE_dj cover 0 to 3, the four positions of STYLE_ARRAY_df.
     */
    public static final int STYLE_dg = 2;
    public static final int STYLE_dh = 3;
    public static final int STYLE_di = 1;
    public static final int STYLE_dj = 0;
    /**
     * STYLE_dl to STYLE_du cover 0 to 9 once each, the ten positions of STYLE_ARRAY_dk.
     */
    public static final int STYLE_dl = 0;
    public static final int STYLE_dm = 8;
    public static final int STYLE_dn = 7;
    public static final int STYLE_do = 6;
    public static final int STYLE_dp = 5;
    public static final int STYLE_dq = 1;
    public static final int STYLE_dr = 4;
    public static final int STYLE_ds = 2;
    public static final int STYLE_dt = 3;
    public static final int STYLE_du = 9;
    public static final int STYLE_dw = 1;
    public static final int STYLE_dx = 5;
    public static final int STYLE_dy = 2;
    public static final int STYLE_dz = 6;
    public static final int STYLE_e = 21;
    public static final int STYLE_eA = 44;
    public static final int STYLE_eB = 77;
    public static final int STYLE_eC = 81;
    public static final int STYLE_eD = 79;
    public static final int STYLE_eE = 80;
    public static final int STYLE_eF = 78;
    public static final int STYLE_eG = 75;
    public static final int STYLE_eH = 76;
    /**
     * At 82, STYLE_eI is the largest value among all the int constants here. STYLE_ARRAY_dS, with
     * 83 entries, is the only array long enough to have a position 82.
     */
    public static final int STYLE_eI = 82;
    public static final int STYLE_eJ = 49;
    public static final int STYLE_eK = 48;
    public static final int STYLE_eL = 67;
    public static final int STYLE_eM = 39;
    public static final int STYLE_eN = 56;
    public static final int STYLE_eO = 55;
    public static final int STYLE_eP = 42;
    public static final int STYLE_eQ = 74;
    public static final int STYLE_eR = 68;
    public static final int STYLE_eS = 62;
    public static final int STYLE_eT = 64;
    public static final int STYLE_eU = 63;
    public static final int STYLE_eV = 65;
    public static final int STYLE_eW = 66;
    public static final int STYLE_eX = 71;
    public static final int STYLE_eY = 73;
    public static final int STYLE_eZ = 72;
    public static final int STYLE_ea = 8;
    public static final int STYLE_eb = 10;
    public static final int STYLE_ec = 16;
    public static final int STYLE_ed = 17;
    public static final int STYLE_ee = 43;
    public static final int STYLE_ef = 38;
    public static final int STYLE_eg = 21;
    public static final int STYLE_eh = 22;
    public static final int STYLE_ei = 25;
    public static final int STYLE_ej = 24;
    public static final int STYLE_ek = 27;
    public static final int STYLE_el = 29;
    public static final int STYLE_em = 28;
    public static final int STYLE_en = 33;
    public static final int STYLE_eo = 30;
    public static final int STYLE_ep = 35;
    public static final int STYLE_eq = 31;
    public static final int STYLE_er = 32;
    public static final int STYLE_es = 26;
    public static final int STYLE_et = 23;
    public static final int STYLE_eu = 34;
    public static final int STYLE_ev = 11;
    public static final int STYLE_ew = 12;
    public static final int STYLE_ex = 50;
    public static final int STYLE_ey = 0;
    public static final int STYLE_ez = 45;
    public static final int STYLE_f = 22;
    /**
     * STYLE_fA to STYLE_fU are twenty-one constants that take each value from 1 to 21 once. All of
     * them fit the 22-entry STYLE_ARRAY_fy, whose last index is 21.
     */
    public static final int STYLE_fA = 1;
    public static final int STYLE_fB = 18;
    public static final int STYLE_fC = 19;
    public static final int STYLE_fD = 5;
    public static final int STYLE_fE = 6;
    public static final int STYLE_fF = 7;
    public static final int STYLE_fG = 4;
    public static final int STYLE_fH = 16;
    public static final int STYLE_fI = 21;
    public static final int STYLE_fJ = 20;
    public static final int STYLE_fK = 8;
    public static final int STYLE_fL = 3;
    public static final int STYLE_fM = 10;
    public static final int STYLE_fN = 17;
    public static final int STYLE_fO = 2;
    public static final int STYLE_fP = 15;
    public static final int STYLE_fQ = 13;
    public static final int STYLE_fR = 12;
    public static final int STYLE_fS = 14;
    public static final int STYLE_fT = 11;
    public static final int STYLE_fU = 9;
    /**
     * STYLE_fW to STYLE_fZ are 4, 5, 3 and 1, all within the six entries of STYLE_ARRAY_fV.
     */
    public static final int STYLE_fW = 4;
    public static final int STYLE_fX = 5;
    public static final int STYLE_fY = 3;
    public static final int STYLE_fZ = 1;
    public static final int STYLE_fa = 53;
    public static final int STYLE_fb = 54;
    public static final int STYLE_fc = 61;
    public static final int STYLE_fd = 46;
    public static final int STYLE_fe = 47;
    public static final int STYLE_ff = 41;
    public static final int STYLE_fg = 40;
    public static final int STYLE_fh = 57;
    public static final int STYLE_fi = 36;
    public static final int STYLE_fj = 69;
    public static final int STYLE_fk = 70;
    public static final int STYLE_fl = 59;
    public static final int STYLE_fm = 58;
    public static final int STYLE_fn = 37;
    public static final int STYLE_fo = 60;
    public static final int STYLE_fp = 52;
    public static final int STYLE_fq = 51;
    /**
     * STYLE_fr to STYLE_fx cover 1 to 7 once each.
     */
    public static final int STYLE_fr = 1;
    public static final int STYLE_fs = 2;
    public static final int STYLE_ft = 3;
    public static final int STYLE_fu = 7;
    public static final int STYLE_fv = 5;
    public static final int STYLE_fw = 4;
    public static final int STYLE_fx = 6;
    public static final int STYLE_fz = 0;
    public static final int STYLE_g = 23;
    /**
     * STYLE_gz, STYLE_gB and STYLE_gA are 0, 1 and 2, the three positions of STYLE_ARRAY_gy.
     */
    public static final int STYLE_gA = 2;
    public static final int STYLE_gB = 1;
    /**
     * STYLE_gD, STYLE_gE and STYLE_gF are 0, 2 and 1, the three positions of STYLE_ARRAY_gC.
     */
    public static final int STYLE_gD = 0;
    public static final int STYLE_gE = 2;
    public static final int STYLE_gF = 1;
    /**
     * STYLE_gH to STYLE_gK cover 0 to 3, the four entries of STYLE_ARRAY_gG.
     */
    public static final int STYLE_gH = 0;
    public static final int STYLE_gI = 1;
    public static final int STYLE_gJ = 3;
    public static final int STYLE_gK = 2;
    /**
     * STYLE_gM to STYLE_gW cover 0 to 10 once each, the eleven positions of STYLE_ARRAY_gL.
     */
    public static final int STYLE_gM = 3;
    public static final int STYLE_gN = 0;
    public static final int STYLE_gO = 2;
    public static final int STYLE_gP = 1;
    public static final int STYLE_gQ = 6;
    public static final int STYLE_gR = 8;
    public static final int STYLE_gS = 7;
    public static final int STYLE_gT = 5;
    public static final int STYLE_gU = 10;
    public static final int STYLE_gV = 9;
    public static final int STYLE_gW = 4;
    /**
     * STYLE_gY, STYLE_gZ and STYLE_ha to STYLE_he cover 0 to 6 once each, the seven entries of
     * STYLE_ARRAY_gX.
     */
    public static final int STYLE_gY = 0;
    public static final int STYLE_gZ = 4;
    public static final int STYLE_ga = 2;
    public static final int STYLE_gb = 0;
    public static final int STYLE_gd = 0;
    /**
     * STYLE_gf to STYLE_gx are nineteen constants covering 0 to 18 once each, the nineteen
     * positions of STYLE_ARRAY_ge.
     */
    public static final int STYLE_gf = 18;
    public static final int STYLE_gg = 5;
    public static final int STYLE_gh = 4;
    public static final int STYLE_gi = 16;
    public static final int STYLE_gj = 15;
    public static final int STYLE_gk = 6;
    public static final int STYLE_gl = 17;
    public static final int STYLE_gm = 11;
    public static final int STYLE_gn = 3;
    public static final int STYLE_go = 2;
    public static final int STYLE_gp = 7;
    public static final int STYLE_gq = 0;
    public static final int STYLE_gr = 8;
    public static final int STYLE_gs = 10;
    public static final int STYLE_gt = 13;
    public static final int STYLE_gu = 12;
    public static final int STYLE_gv = 14;
    public static final int STYLE_gw = 9;
    public static final int STYLE_gx = 1;
    public static final int STYLE_gz = 0;
    public static final int STYLE_h = 20;
    public static final int STYLE_ha = 5;
    public static final int STYLE_hb = 6;
    public static final int STYLE_hc = 1;
    public static final int STYLE_hd = 2;
    public static final int STYLE_he = 3;
    public static final int STYLE_i = 13;
    public static final int STYLE_j = 3;
    public static final int STYLE_k = 9;
    public static final int STYLE_l = 24;
    public static final int STYLE_m = 0;
    public static final int STYLE_n = 19;
    public static final int STYLE_o = 26;
    public static final int STYLE_p = 14;
    public static final int STYLE_q = 7;
    public static final int STYLE_r = 16;
    public static final int STYLE_s = 18;
    public static final int STYLE_t = 8;
    public static final int STYLE_u = 2;
    public static final int STYLE_v = 25;
    public static final int STYLE_w = 17;
    public static final int STYLE_x = 15;
    public static final int STYLE_y = 4;
    public static final int STYLE_z = 6;
    /**
     * Holds 27 entries, so valid indices run from 0 to 26. Like every array literal below, its
     * entries are in strictly ascending order, and inserting or reordering one shifts the position
     * of each later entry. The last entry, 2130772155, also appears in STYLE_ARRAY_dS.
     */
    public static final int[] STYLE_ARRAY_a = new int[]{2130771974 , 2130771978 , 2130771979 , 2130771980 , 2130771981 , 2130771982 , 2130771983 ,
            2130771984 , 2130771985 , 2130771986 , 2130771987 , 2130771988 , 2130771989 , 2130771990 , 2130771991 , 2130771992 ,
            2130771993 , 2130771994 , 2130771995 , 2130771996 , 2130771997 , 2130771998 , 2130771999 , 2130772000 , 2130772001 ,
            2130772002 , 2130772155};
    /**
     * Has one entry, so 0 is its only valid index. The same value opens STYLE_ARRAY_bj.
     */
    public static final int[] STYLE_ARRAY_C = new int[]{16842931};
    /**
     * Has one entry, so only index 0 is in bounds.
     */
    public static final int[] STYLE_ARRAY_E = new int[]{16843071};
    /**
     * Has zero length: a loop over it runs no times, and any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLE_ARRAY_G = new int[]{};
    /**
     * Has six entries. The first five also appear in STYLE_ARRAY_a, while 2130772003 appears in no
     * other array here.
     */
    public static final int[] STYLE_ARRAY_H = new int[]{2130771974 , 2130771982 , 2130771983 , 2130771987 , 2130771989 , 2130772003};
    /**
     * Has two entries, so only indices 0 and 1 are valid.
     */
    public static final int[] STYLE_ARRAY_O = new int[]{2130772004 , 2130772005};
    /**
     * Five consecutive values, 2130772006 through 2130772010.
     */
    public static final int[] STYLE_ARRAY_R = new int[]{2130772006 , 2130772007 , 2130772008 , 2130772009 , 2130772010};
    /**
     * Three consecutive values, so the last index is 2.
     */
    public static final int[] STYLE_ARRAY_X = new int[]{2130772011 , 2130772012 , 2130772013};
    /**
     * Fifteen entries: eleven smaller values followed by four larger ones. 16842994 also appears
     * in STYLE_ARRAY_gC.
     */
    public static final int[] STYLE_ARRAY_ab = new int[]{16842950 , 16842951 , 16842952 , 16842953 , 16842954 , 16842955 , 16842956 , 16842957 ,
            16842958 , 16842959 , 16842994 , 2130772014 , 2130772015 , 2130772016 , 2130772017};
    public static final int[] STYLE_ARRAY_ar = new int[]{2130772018 , 2130772019};
    public static final int[] STYLE_ARRAY_au = new int[]{2130772020};
    public static final int[] STYLE_ARRAY_aw = new int[]{2130772021};
    public static final int[] STYLE_ARRAY_ay = new int[]{2130772022};
    public static final int[] STYLE_ARRAY_aA = new int[]{2130772023};
    /**
     * Eight consecutive values, 2130772024 through 2130772031.
     */
    public static final int[] STYLE_ARRAY_aC = new int[]{2130772024 , 2130772025 , 2130772026 , 2130772027 , 2130772028 , 2130772029 , 2130772030 ,
            2130772031};
    public static final int[] STYLE_ARRAY_aL = new int[]{2130772032 , 2130772033};
    public static final int[] STYLE_ARRAY_aO = new int[]{2130772034};
    /**
     * Two entries; 2130771973 is shared with STYLE_ARRAY_aT.
     */
    public static final int[] STYLE_ARRAY_aQ = new int[]{2130771973 , 2130771975};
    public static final int[] STYLE_ARRAY_aT = new int[]{2130771971 , 2130771973 , 2130772035 , 2130772036 , 2130772037};
    /**
     * Nine entries. 16842927 also opens STYLE_ARRAY_cI, STYLE_ARRAY_dv and STYLE_ARRAY_fy, and
     * 2130771986 also appears in STYLE_ARRAY_a.
     */
    public static final int[] STYLE_ARRAY_aZ = new int[]{16842927 , 16842948 , 16843046 , 16843047 , 16843048 , 2130771986 , 2130772038 ,
            2130772039 , 2130772040};
    /**
     * Four entries; 16842931 is shared with STYLE_ARRAY_C.
     */
    public static final int[] STYLE_ARRAY_bj = new int[]{16842931 , 16842996 , 16842997 , 16843137};
    /**
     * Two entries, both of which also appear in STYLE_ARRAY_dv.
     */
    public static final int[] STYLE_ARRAY_bo = new int[]{16843436 , 16843437};
    /**
     * Eight consecutive values, 2130772041 through 2130772048.
     */
    public static final int[] STYLE_ARRAY_br = new int[]{2130772041 , 2130772042 , 2130772043 , 2130772044 , 2130772045 , 2130772046 , 2130772047 ,
            2130772048};
    /**
     * Fourteen consecutive values, 2130772049 through 2130772062.
     */
    public static final int[] STYLE_ARRAY_bA = new int[]{2130772049 , 2130772050 , 2130772051 , 2130772052 , 2130772053 , 2130772054 , 2130772055 ,
            2130772056 , 2130772057 , 2130772058 , 2130772059 , 2130772060 , 2130772061 , 2130772062};
    /**
     * Six entries, five of which (all but 16843232) also appear in STYLE_ARRAY_bW.
     */
    public static final int[] STYLE_ARRAY_bP = new int[]{16842766 , 16842960 , 16843156 , 16843230 , 16843231 , 16843232};
    /**
     * Seventeen entries: thirteen smaller values followed by four consecutive larger ones, so the
     * last index is 16.
     */
    public static final int[] STYLE_ARRAY_bW = new int[]{16842754 , 16842766 , 16842960 , 16843014 , 16843156 , 16843230 , 16843231 , 16843233 ,
            16843234 , 16843235 , 16843236 , 16843237 , 16843375 , 2130772063 , 2130772064 , 2130772065 , 2130772066};
    /**
     * Eight entries: seven smaller values followed by one larger one.
     */
    public static final int[] STYLE_ARRAY_co = new int[]{16842926 , 16843052 , 16843053 , 16843054 , 16843055 , 16843056 , 16843057 , 2130772067};
    /**
     * Two entries; 16843126 also appears in STYLE_ARRAY_dv.
     */
    public static final int[] STYLE_ARRAY_cx = new int[]{16843126 , 2130772068};
    public static final int[] STYLE_ARRAY_cA = new int[]{2130772069};
    public static final int[] STYLE_ARRAY_cC = new int[]{2130772070 , 2130772071 , 2130772072 , 2130772073 , 2130772074};
    /**
     * Six entries. 16842927 and 16842964 are shared with STYLE_ARRAY_dv, and 16843072 with
     * STYLE_ARRAY_fy.
     */
    public static final int[] STYLE_ARRAY_cI = new int[]{16842927 , 16842964 , 16843072 , 2130772075 , 2130772076 , 2130772077};
    /**
     * Fifteen entries: four smaller values followed by eleven consecutive larger ones. 16842970
     * also opens STYLE_ARRAY_gy.
     */
    public static final int[] STYLE_ARRAY_cP = new int[]{16842970 , 16843039 , 16843296 , 16843364 , 2130772078 , 2130772079 , 2130772080 ,
            2130772081 , 2130772082 , 2130772083 , 2130772084 , 2130772085 , 2130772086 , 2130772087 , 2130772088};
    public static final int[] STYLE_ARRAY_df = new int[]{2130772089 , 2130772090 , 2130772091 , 2130772092};
    /**
     * Ten consecutive values, 2130772093 through 2130772102.
     */
    public static final int[] STYLE_ARRAY_dk = new int[]{2130772093 , 2130772094 , 2130772095 , 2130772096 , 2130772097 , 2130772098 , 2130772099 ,
            2130772100 , 2130772101 , 2130772102};
    /**
     * Eleven entries: seven smaller values followed by four larger ones.
     */
    public static final int[] STYLE_ARRAY_dv = new int[]{16842927 , 16842964 , 16843125 , 16843126 , 16843362 , 16843436 , 16843437 , 2130772103 ,
            2130772104 , 2130772105 , 2130772106};
    /**
     * Ten entries: three smaller values followed by seven consecutive larger ones.
     */
    public static final int[] STYLE_ARRAY_dH = new int[]{16843044 , 16843045 , 16843074 , 2130772107 , 2130772108 , 2130772109 , 2130772110 ,
            2130772111 , 2130772112 , 2130772113};
    /**
     * Holds 83 entries, the longest array here: one smaller value followed by 82 consecutive
     * values from 2130772114 to 2130772195. Position n, counting from 1, therefore holds
     * 2130772113 + n; for example, position 42 holds 2130772155.
     */
    public static final int[] STYLE_ARRAY_dS = new int[]{16842839 , 2130772114 , 2130772115 , 2130772116 , 2130772117 , 2130772118 , 2130772119 ,
            2130772120 , 2130772121 , 2130772122 , 2130772123 , 2130772124 , 2130772125 , 2130772126 , 2130772127 , 2130772128 ,
            2130772129 , 2130772130 , 2130772131 , 2130772132 , 2130772133 , 2130772134 , 2130772135 , 2130772136 , 2130772137 ,
            2130772138 , 2130772139 , 2130772140 , 2130772141 , 2130772142 , 2130772143 , 2130772144 , 2130772145 , 2130772146 ,
            2130772147 , 2130772148 , 2130772149 , 2130772150 , 2130772151 , 2130772152 , 2130772153 , 2130772154 , 2130772155 ,
            2130772156 , 2130772157 , 2130772158 , 2130772159 , 2130772160 , 2130772161 , 2130772162 , 2130772163 , 2130772164 ,
            2130772165 , 2130772166 , 2130772167 , 2130772168 , 2130772169 , 2130772170 , 2130772171 , 2130772172 , 2130772173 ,
            2130772174 , 2130772175 , 2130772176 , 2130772177 , 2130772178 , 2130772179 , 2130772180 , 2130772181 , 2130772182 ,
            2130772183 , 2130772184 , 2130772185 , 2130772186 , 2130772187 , 2130772188 , 2130772189 , 2130772190 , 2130772191 ,
            2130772192 , 2130772193 , 2130772194 , 2130772195};
    /**
     * Holds 22 entries. Seven of them, from 2130771978 to 2130772002, also appear in
     * STYLE_ARRAY_a.
     */
    public static final int[] STYLE_ARRAY_fy = new int[]{16842927 , 16843072 , 2130771978 , 2130771981 , 2130771997 , 2130771998 , 2130771999 ,
            2130772000 , 2130772002 , 2130772196 , 2130772197 , 2130772198 , 2130772199 , 2130772200 , 2130772201 , 2130772202 ,
            2130772203 , 2130772204 , 2130772205 , 2130772206 , 2130772207 , 2130772208};
    /**
     * Six consecutive values, 2130772209 through 2130772214.
     */
    public static final int[] STYLE_ARRAY_fV = new int[]{2130772209 , 2130772210 , 2130772211 , 2130772212 , 2130772213 , 2130772214};
    public static final int[] STYLE_ARRAY_gc = new int[]{2130772215};
    /**
     * Nineteen consecutive values, 2130772216 through 2130772234.
     */
    public static final int[] STYLE_ARRAY_ge = new int[]{2130772216 , 2130772217 , 2130772218 , 2130772219 , 2130772220 , 2130772221 , 2130772222 ,
            2130772223 , 2130772224 , 2130772225 , 2130772226 , 2130772227 , 2130772228 , 2130772229 , 2130772230 , 2130772231 ,
            2130772232 , 2130772233 , 2130772234};
    /**
     * Three entries: one smaller value followed by two larger ones.
     */
    public static final int[] STYLE_ARRAY_gy = new int[]{16842970 , 2130772235 , 2130772236};
    /**
     * Three entries. 16842960 also appears in STYLE_ARRAY_bP and STYLE_ARRAY_bW, and 16842994 in
     * STYLE_ARRAY_ab.
     */
    public static final int[] STYLE_ARRAY_gC = new int[]{16842960 , 16842994 , 16842995};
    public static final int[] STYLE_ARRAY_gG = new int[]{2130772237 , 2130772238 , 2130772239 , 2130772240};
    /**
     * Eleven consecutive values, 2130772241 through 2130772251.
     */
    public static final int[] STYLE_ARRAY_gL = new int[]{2130772241 , 2130772242 , 2130772243 , 2130772244 , 2130772245 , 2130772246 , 2130772247 ,
            2130772248 , 2130772249 , 2130772250 , 2130772251};
    /**
     * Seven consecutive values; its last, 2130772258, is the highest literal in any array here.
     */
    public static final int[] STYLE_ARRAY_gX = new int[]{2130772252 , 2130772253 , 2130772254 , 2130772255 , 2130772256 , 2130772257 , 2130772258};
    /**
     * Styleables of the app's own views, tied to the generated R; read by literal index.
     */
    public static final int[] ActionBar = R.styleable.ActionBar;
    /**
     * Holds the same array object as R.styleable.FormCheckbox, because assigning an array copies
     * only the reference.
     */
    public static final int[] FormCheckbox = R.styleable.FormCheckbox;
    /**
     * Aliases R.styleable.SettingsItem the same way, so it follows whatever R holds at build time,
     * unlike the literal arrays above.
     */
    public static final int[] SettingsItem = R.styleable.SettingsItem;
}
