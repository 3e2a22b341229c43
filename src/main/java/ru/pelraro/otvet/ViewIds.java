/*
 * Holds 391 int constants that between them take every value from 2131558400 to 2131558790 once
 * each, so no two fields share a value and all of them can serve as separate case labels in one
 * switch. As compile-time constants they are copied into the classes that read them, so a changed
 * value only reaches callers when those are recompiled. Unlike in LayoutIds, the values do not
 * follow name order: names next to each other often sit far apart, while some groups hold adjacent
 * values in either direction. This range lies above all of LayoutIds and MiscIds and below RawIds.
 */
package ru.pelraro.otvet;

// Generated resource id constants.
public final class ViewIds {

    /**
     * At 2131558651 this is one below viewIdB, one of the few places where alphabetical neighbours
     * here also hold neighbouring values.
     */
    public static final int viewIdA = 2131558651;

    public static final int viewIdB = 2131558652;

    public static final int viewIdC = 2131558563;

    /**
     * 2131558470 sits between viewIdfP at 2131558469 and viewIday at 2131558471, an example of how
     * far value order strays from name order.
     */
    public static final int viewIdD = 2131558470;

    public static final int viewIdE = 2131558721;

    public static final int viewIdF = 2131558697;

    public static final int viewIdG = 2131558578;

    /**
     * viewIdG, viewIdH and viewIdI hold the three consecutive values 2131558578 to 2131558580,
     * rising with the names.
     */
    public static final int viewIdH = 2131558579;

    public static final int viewIdI = 2131558580;

    public static final int viewIdJ = 2131558722;

    /**
     * At 2131558405 this is the sixth-lowest value in the class, right after viewIdu and before
     * viewIdbg.
     */
    public static final int viewIdK = 2131558405;

    public static final int viewIdL = 2131558462;

    public static final int viewIdM = 2131558459;

    public static final int viewIdN = 2131558438;

    public static final int viewIdO = 2131558439;

    public static final int viewIdP = 2131558759;

    /**
     * 2131558703 is one below viewIdaa at 2131558704, and viewIdaf follows at 2131558705.
     */
    public static final int viewIdQ = 2131558703;

    public static final int viewIdR = 2131558601;

    public static final int viewIdS = 2131558457;

    public static final int viewIdT = 2131558491;

    public static final int viewIdU = 2131558475;

    public static final int viewIdV = 2131558480;

    public static final int viewIdW = 2131558574;

    /**
     * viewIdX, viewIdY and viewIdW take 2131558572, 2131558573 and 2131558574, so within this
     * group the value order is X, Y, W rather than W, X, Y.
     */
    public static final int viewIdX = 2131558572;

    public static final int viewIdY = 2131558573;

    /**
     * Value 2131558570 is one below viewIdcw at 2131558571, which in turn sits just under viewIdX.
     */
    public static final int viewIdZ = 2131558570;

    /**
     * viewIdb at 2131558610 is one below this value, so the first two lowercase names run in
     * descending order.
     */
    public static final int viewIda = 2131558611;

    /**
     * At 2131558751 it directly follows viewIdaz at 2131558750 and precedes viewIddZ at
     * 2131558752.
     */
    public static final int viewIdaA = 2131558751;

    public static final int viewIdaB = 2131558536;

    public static final int viewIdaC = 2131558707;

    public static final int viewIdaD = 2131558565;

    public static final int viewIdaE = 2131558660;

    public static final int viewIdaF = 2131558556;

    public static final int viewIdaG = 2131558569;

    /**
     * viewIdaH is one below viewIdaG, so the pair runs downward: 2131558569 for aG, then
     * 2131558568 for aH.
     */
    public static final int viewIdaH = 2131558568;

    public static final int viewIdaI = 2131558614;

    public static final int viewIdaJ = 2131558517;

    public static final int viewIdaK = 2131558506;

    public static final int viewIdaL = 2131558723;

    public static final int viewIdaM = 2131558534;

    public static final int viewIdaN = 2131558478;

    public static final int viewIdaO = 2131558431;

    public static final int viewIdaP = 2131558535;

    /**
     * The 28 fields named aQ to aZ, cd to cl and dl to dt fill exactly the values 2131558615 to
     * 2131558642, interleaved; this one sits at 2131558618, one above viewIdaR.
     */
    public static final int viewIdaQ = 2131558618;

    public static final int viewIdaR = 2131558617;

    public static final int viewIdaS = 2131558621;

    public static final int viewIdaT = 2131558624;

    public static final int viewIdaU = 2131558629;

    public static final int viewIdaV = 2131558631;

    public static final int viewIdaW = 2131558634;

    public static final int viewIdaX = 2131558637;

    public static final int viewIdaY = 2131558615;

    public static final int viewIdaZ = 2131558642;

    public static final int viewIdaa = 2131558704;

    public static final int viewIdab = 2131558655;

    public static final int viewIdac = 2131558489;

    public static final int viewIdad = 2131558492;

    public static final int viewIdae = 2131558493;

    public static final int viewIdaf = 2131558705;

    public static final int viewIdag = 2131558596;

    public static final int viewIdah = 2131558595;

    public static final int viewIdai = 2131558597;

    public static final int viewIdaj = 2131558594;

    /**
     * Fields ag to aq, apart from ao, fill 2131558590 to 2131558599 out of name order; viewIdal at
     * 2131558590 is the lowest of them and viewIdao lies apart at 2131558608.
     */
    public static final int viewIdak = 2131558591;

    public static final int viewIdal = 2131558590;

    public static final int viewIdam = 2131558592;

    public static final int viewIdan = 2131558593;

    public static final int viewIdao = 2131558608;

    public static final int viewIdap = 2131558599;

    public static final int viewIdaq = 2131558598;

    /**
     * viewIdar, viewIdas and viewIdat take 2131558447 to 2131558449 in name order, and viewIdbw to
     * viewIdbz continue the count from 2131558450.
     */
    public static final int viewIdar = 2131558447;

    public static final int viewIdas = 2131558448;

    public static final int viewIdat = 2131558449;

    public static final int viewIdau = 2131558733;

    public static final int viewIdav = 2131558511;

    public static final int viewIdaw = 2131558494;

    public static final int viewIdax = 2131558748;

    public static final int viewIday = 2131558471;

    public static final int viewIdaz = 2131558750;

    public static final int viewIdb = 2131558610;

    public static final int viewIdbA = 2131558686;

    public static final int viewIdbB = 2131558577;

    public static final int viewIdbC = 2131558772;

    public static final int viewIdbD = 2131558771;

    public static final int viewIdbE = 2131558710;

    public static final int viewIdbF = 2131558711;

    public static final int viewIdbG = 2131558466;

    public static final int viewIdbH = 2131558762;

    public static final int viewIdbI = 2131558761;

    /**
     * viewIdbH, viewIdbI and viewIdbJ run downward, 2131558762, 2131558761, 2131558760, so their
     * values fall as the names rise.
     */
    public static final int viewIdbJ = 2131558760;

    /**
     * viewIdbK and viewIdbL take 2131558657 and 2131558656, one of several pairs here whose values
     * run opposite to their names.
     */
    public static final int viewIdbK = 2131558657;

    public static final int viewIdbL = 2131558656;

    public static final int viewIdbM = 2131558495;

    public static final int viewIdbN = 2131558407;

    public static final int viewIdbO = 2131558589;

    public static final int viewIdbP = 2131558741;

    public static final int viewIdbQ = 2131558484;

    public static final int viewIdbR = 2131558485;

    public static final int viewIdbS = 2131558408;

    public static final int viewIdbT = 2131558432;

    public static final int viewIdbU = 2131558482;

    public static final int viewIdbV = 2131558467;

    /**
     * Value 2131558508 lies between viewIdcD at 2131558507 and viewIdfV at 2131558509.
     */
    public static final int viewIdbW = 2131558508;

    public static final int viewIdbX = 2131558409;

    public static final int viewIdbY = 2131558472;

    public static final int viewIdbZ = 2131558505;

    public static final int viewIdba = 2131558765;

    public static final int viewIdbb = 2131558653;

    public static final int viewIdbc = 2131558746;

    public static final int viewIdbd = 2131558479;

    public static final int viewIdbe = 2131558521;

    public static final int viewIdbf = 2131558688;

    public static final int viewIdbg = 2131558406;

    public static final int viewIdbh = 2131558654;

    public static final int viewIdbi = 2131558606;

    public static final int viewIdbj = 2131558607;

    public static final int viewIdbk = 2131558460;

    public static final int viewIdbl = 2131558717;

    public static final int viewIdbm = 2131558685;

    public static final int viewIdbn = 2131558769;

    public static final int viewIdbo = 2131558768;

    public static final int viewIdbp = 2131558663;

    public static final int viewIdbq = 2131558693;

    public static final int viewIdbr = 2131558504;

    public static final int viewIdbs = 2131558510;

    public static final int viewIdbt = 2131558648;

    public static final int viewIdbu = 2131558647;

    /**
     * 2131558445 sits next to viewIddk at 2131558446; the ar to at group begins one step later.
     */
    public static final int viewIdbv = 2131558445;

    public static final int viewIdbw = 2131558450;

    public static final int viewIdbx = 2131558451;

    public static final int viewIdby = 2131558452;

    /**
     * Ends the bw to bz run at 2131558453; viewIdcX at 2131558454 and viewIdcW at 2131558455
     * follow, again in reverse name order.
     */
    public static final int viewIdbz = 2131558453;

    public static final int viewIdc = 2131558553;

    public static final int viewIdcA = 2131558770;

    public static final int viewIdcB = 2131558464;

    public static final int viewIdcC = 2131558428;

    public static final int viewIdcD = 2131558507;

    public static final int viewIdcE = 2131558662;

    public static final int viewIdcF = 2131558677;

    public static final int viewIdcG = 2131558410;

    public static final int viewIdcH = 2131558411;

    /**
     * The values 2131558670 to 2131558681 belong to viewIdcF and to cI through cU apart from cJ
     * and cK, which sit just above at 2131558683 and 2131558684.
     */
    public static final int viewIdcI = 2131558672;

    public static final int viewIdcJ = 2131558683;

    public static final int viewIdcK = 2131558684;

    public static final int viewIdcL = 2131558674;

    public static final int viewIdcM = 2131558676;

    public static final int viewIdcN = 2131558673;

    public static final int viewIdcO = 2131558678;

    /**
     * viewIdcO to viewIdcR climb one step each, 2131558678 to 2131558681, one of the few stretches
     * in this block where name and value order agree.
     */
    public static final int viewIdcP = 2131558679;

    public static final int viewIdcQ = 2131558680;

    public static final int viewIdcR = 2131558681;

    public static final int viewIdcS = 2131558671;

    public static final int viewIdcT = 2131558670;

    public static final int viewIdcU = 2131558675;

    public static final int viewIdcV = 2131558538;

    public static final int viewIdcW = 2131558455;

    public static final int viewIdcX = 2131558454;

    public static final int viewIdcY = 2131558463;

    public static final int viewIdcZ = 2131558567;

    public static final int viewIdca = 2131558716;

    public static final int viewIdcb = 2131558440;

    public static final int viewIdcc = 2131558441;

    public static final int viewIdcd = 2131558620;

    public static final int viewIdce = 2131558619;

    public static final int viewIdcf = 2131558623;

    public static final int viewIdcg = 2131558622;

    public static final int viewIdch = 2131558616;

    public static final int viewIdci = 2131558626;

    public static final int viewIdcj = 2131558625;

    public static final int viewIdck = 2131558628;

    public static final int viewIdcl = 2131558627;

    public static final int viewIdcm = 2131558458;

    public static final int viewIdcn = 2131558650;

    public static final int viewIdco = 2131558649;

    public static final int viewIdcp = 2131558696;

    public static final int viewIdcq = 2131558701;

    public static final int viewIdcr = 2131558695;

    public static final int viewIdcs = 2131558689;

    public static final int viewIdct = 2131558699;

    public static final int viewIdcu = 2131558687;

    public static final int viewIdcv = 2131558692;

    public static final int viewIdcw = 2131558571;

    public static final int viewIdcx = 2131558537;

    public static final int viewIdcy = 2131558613;

    public static final int viewIdcz = 2131558690;

    /**
     * 2131558519 is one above viewIdf at 2131558518 and one below viewIdk at 2131558520.
     */
    public static final int viewIdd = 2131558519;

    public static final int viewIddA = 2131558720;

    public static final int viewIddB = 2131558713;

    public static final int viewIddC = 2131558724;

    public static final int viewIddD = 2131558603;

    public static final int viewIddE = 2131558605;

    public static final int viewIddF = 2131558604;

    public static final int viewIddG = 2131558718;

    public static final int viewIddH = 2131558486;

    public static final int viewIddI = 2131558725;

    public static final int viewIddJ = 2131558691;

    /**
     * viewIddK and viewIddL take 2131558412 and 2131558413, and viewIddP follows at 2131558414,
     * near the bottom of the range.
     */
    public static final int viewIddK = 2131558412;

    public static final int viewIddL = 2131558413;

    public static final int viewIddM = 2131558727;

    public static final int viewIddN = 2131558726;

    public static final int viewIddO = 2131558643;

    public static final int viewIddP = 2131558414;

    public static final int viewIddQ = 2131558645;

    public static final int viewIddR = 2131558644;

    public static final int viewIddS = 2131558476;

    public static final int viewIddT = 2131558728;

    public static final int viewIddU = 2131558477;

    public static final int viewIddV = 2131558729;

    public static final int viewIddW = 2131558732;

    /**
     * viewIddW, viewIddX and viewIddY hold 2131558732, 2131558731 and 2131558730, descending as
     * the names ascend.
     */
    public static final int viewIddX = 2131558731;

    public static final int viewIddY = 2131558730;

    public static final int viewIddZ = 2131558752;

    public static final int viewIdda = 2131558461;

    public static final int viewIddb = 2131558496;

    public static final int viewIddc = 2131558497;

    public static final int viewIddd = 2131558473;

    public static final int viewIdde = 2131558763;

    public static final int viewIddf = 2131558767;

    public static final int viewIddg = 2131558700;

    public static final int viewIddh = 2131558709;

    public static final int viewIddi = 2131558433;

    public static final int viewIddj = 2131558429;

    public static final int viewIddk = 2131558446;

    public static final int viewIddl = 2131558633;

    public static final int viewIddm = 2131558632;

    public static final int viewIddn = 2131558636;

    public static final int viewIddo = 2131558635;

    public static final int viewIddp = 2131558630;

    public static final int viewIddq = 2131558639;

    public static final int viewIddr = 2131558638;

    public static final int viewIdds = 2131558641;

    public static final int viewIddt = 2131558640;

    public static final int viewIddu = 2131558560;

    public static final int viewIddv = 2131558682;

    public static final int viewIddw = 2131558664;

    public static final int viewIddx = 2131558665;

    public static final int viewIddy = 2131558745;

    public static final int viewIddz = 2131558586;

    /**
     * Holds 2131558400, the lowest value in the class; all 390 other constants here are this value
     * plus an offset from 1 to 390.
     */
    public static final int viewIde = 2131558400;

    /**
     * viewIdeA to viewIdeF occupy 2131558545 down to 2131558540, one step lower for each later
     * letter.
     */
    public static final int viewIdeA = 2131558545;

    public static final int viewIdeB = 2131558544;

    public static final int viewIdeC = 2131558543;

    public static final int viewIdeD = 2131558542;

    public static final int viewIdeE = 2131558541;

    public static final int viewIdeF = 2131558540;

    /**
     * 2131558786 is one above viewIdeH at 2131558785; together they sit just below the fS to fU
     * group at the top of the range.
     */
    public static final int viewIdeG = 2131558786;

    public static final int viewIdeH = 2131558785;

    public static final int viewIdeI = 2131558424;

    public static final int viewIdeJ = 2131558425;

    /**
     * viewIdeI to viewIdeL count up from 2131558424 to 2131558427, following viewIdgx at
     * 2131558423.
     */
    public static final int viewIdeK = 2131558426;

    public static final int viewIdeL = 2131558427;

    public static final int viewIdeM = 2131558487;

    public static final int viewIdeN = 2131558498;

    /**
     * 2131558468 sits between viewIdbV at 2131558467 and viewIdfP at 2131558469.
     */
    public static final int viewIdeO = 2131558468;

    public static final int viewIdeP = 2131558566;

    public static final int viewIdeQ = 2131558588;

    public static final int viewIdeR = 2131558523;

    public static final int viewIdeS = 2131558522;

    public static final int viewIdeT = 2131558549;

    public static final int viewIdeU = 2131558524;

    public static final int viewIdeV = 2131558529;

    public static final int viewIdeW = 2131558525;

    public static final int viewIdeX = 2131558531;

    public static final int viewIdeY = 2131558551;

    public static final int viewIdeZ = 2131558550;

    public static final int viewIdea = 2131558513;

    public static final int viewIdeb = 2131558714;

    public static final int viewIdec = 2131558739;

    public static final int viewIded = 2131558740;

    public static final int viewIdee = 2131558715;

    public static final int viewIdef = 2131558737;

    public static final int viewIdeg = 2131558738;

    /**
     * viewIdeh, viewIdei and viewIdej hold 2131558734 to 2131558736 in name order, with viewIdef
     * and viewIdeg directly above at 2131558737 and 2131558738.
     */
    public static final int viewIdeh = 2131558734;

    public static final int viewIdei = 2131558735;

    public static final int viewIdej = 2131558736;

    public static final int viewIdek = 2131558758;

    public static final int viewIdel = 2131558747;

    public static final int viewIdem = 2131558749;

    public static final int viewIden = 2131558764;

    public static final int viewIdeo = 2131558742;

    public static final int viewIdep = 2131558646;

    public static final int viewIdeq = 2131558757;

    public static final int viewIder = 2131558766;

    public static final int viewIdes = 2131558744;

    public static final int viewIdet = 2131558755;

    public static final int viewIdeu = 2131558668;

    public static final int viewIdev = 2131558706;

    public static final int viewIdew = 2131558669;

    public static final int viewIdex = 2131558694;

    public static final int viewIdey = 2131558575;

    public static final int viewIdez = 2131558539;

    public static final int viewIdf = 2131558518;

    /**
     * viewIdfA, viewIdfB and viewIdfC take 2131558434 to 2131558436 in name order.
     */
    public static final int viewIdfA = 2131558434;

    public static final int viewIdfB = 2131558435;

    public static final int viewIdfC = 2131558436;

    public static final int viewIdfD = 2131558702;

    public static final int viewIdfE = 2131558667;

    public static final int viewIdfF = 2131558418;

    public static final int viewIdfG = 2131558442;

    public static final int viewIdfH = 2131558443;

    public static final int viewIdfI = 2131558658;

    public static final int viewIdfJ = 2131558419;

    public static final int viewIdfK = 2131558488;

    public static final int viewIdfL = 2131558609;

    public static final int viewIdfM = 2131558530;

    public static final int viewIdfN = 2131558430;

    public static final int viewIdfO = 2131558719;

    public static final int viewIdfP = 2131558469;

    public static final int viewIdfQ = 2131558465;

    public static final int viewIdfR = 2131558661;

    /**
     * 2131558789 is the second-highest value in the class, after viewIdq at 2131558790; viewIdfT
     * and viewIdfU sit just below at 2131558787 and 2131558788.
     */
    public static final int viewIdfS = 2131558789;

    public static final int viewIdfT = 2131558787;

    public static final int viewIdfU = 2131558788;

    public static final int viewIdfV = 2131558509;

    public static final int viewIdfW = 2131558546;

    public static final int viewIdfX = 2131558564;

    public static final int viewIdfY = 2131558754;

    public static final int viewIdfZ = 2131558547;

    /**
     * viewIdfa, viewIdfb and viewIdfc run 2131558526 to 2131558528, between viewIdeW at 2131558525
     * and viewIdeV at 2131558529.
     */
    public static final int viewIdfa = 2131558526;

    public static final int viewIdfb = 2131558527;

    public static final int viewIdfc = 2131558528;

    public static final int viewIdfd = 2131558552;

    public static final int viewIdfe = 2131558532;

    public static final int viewIdff = 2131558576;

    public static final int viewIdfg = 2131558612;

    public static final int viewIdfh = 2131558490;

    public static final int viewIdfi = 2131558499;

    /**
     * The fj to fu fields fill 2131558773 to 2131558784 in mixed order, starting with viewIdft at
     * the low end; this one sits at 2131558780.
     */
    public static final int viewIdfj = 2131558780;

    public static final int viewIdfk = 2131558774;

    public static final int viewIdfl = 2131558782;

    public static final int viewIdfm = 2131558775;

    public static final int viewIdfn = 2131558784;

    public static final int viewIdfo = 2131558776;

    public static final int viewIdfp = 2131558783;

    public static final int viewIdfq = 2131558777;

    public static final int viewIdfr = 2131558778;

    public static final int viewIdfs = 2131558779;

    public static final int viewIdft = 2131558773;

    public static final int viewIdfu = 2131558781;

    /**
     * viewIdfv, viewIdfw and viewIdfx hold 2131558415 to 2131558417, right after viewIddP at
     * 2131558414.
     */
    public static final int viewIdfv = 2131558415;

    public static final int viewIdfw = 2131558416;

    public static final int viewIdfx = 2131558417;

    public static final int viewIdfy = 2131558708;

    public static final int viewIdfz = 2131558512;

    public static final int viewIdg = 2131558514;

    /**
     * The only uppercase name under g in this class; 2131558456 sits between viewIdcW at
     * 2131558455 and viewIdS at 2131558457.
     */
    public static final int viewIdgA = 2131558456;

    public static final int viewIdga = 2131558562;

    public static final int viewIdgb = 2131558548;

    public static final int viewIdgc = 2131558587;

    public static final int viewIdgd = 2131558481;

    public static final int viewIdge = 2131558561;

    public static final int viewIdgf = 2131558420;

    public static final int viewIdgg = 2131558421;

    public static final int viewIdgh = 2131558444;

    public static final int viewIdgi = 2131558753;

    public static final int viewIdgj = 2131558533;

    public static final int viewIdgk = 2131558659;

    public static final int viewIdgl = 2131558422;

    public static final int viewIdgm = 2131558743;

    public static final int viewIdgn = 2131558600;

    public static final int viewIdgo = 2131558437;

    public static final int viewIdgp = 2131558756;

    public static final int viewIdgq = 2131558483;

    /**
     * viewIdgr to viewIdgv fill 2131558581 to 2131558585, but viewIdgt takes the top value, so the
     * order is r, s, u, v, t.
     */
    public static final int viewIdgr = 2131558581;

    public static final int viewIdgs = 2131558582;

    public static final int viewIdgt = 2131558585;

    public static final int viewIdgu = 2131558583;

    public static final int viewIdgv = 2131558584;

    public static final int viewIdgw = 2131558698;

    public static final int viewIdgx = 2131558423;

    public static final int viewIdgy = 2131558712;

    public static final int viewIdgz = 2131558474;

    /**
     * Second-lowest value in the class, one above viewIde.
     */
    public static final int viewIdh = 2131558401;

    /**
     * viewIdi is one above viewIdj, 2131558501 against 2131558500, with viewIdp next at
     * 2131558502.
     */
    public static final int viewIdi = 2131558501;

    public static final int viewIdj = 2131558500;

    public static final int viewIdk = 2131558520;

    /**
     * viewIdl, viewIdm and viewIdu follow viewIdh at 2131558402 to 2131558404.
     */
    public static final int viewIdl = 2131558402;

    public static final int viewIdm = 2131558403;

    public static final int viewIdn = 2131558516;

    public static final int viewIdo = 2131558515;

    public static final int viewIdp = 2131558502;

    /**
     * Holds 2131558790, the highest value in the class and the top of the 391-value range that
     * starts at viewIde.
     */
    public static final int viewIdq = 2131558790;

    public static final int viewIdr = 2131558554;

    public static final int viewIds = 2131558555;

    public static final int viewIdt = 2131558666;

    public static final int viewIdu = 2131558404;

    public static final int viewIdv = 2131558503;

    /**
     * viewIdx at 2131558557 is one below this value and viewIdy one above, so w sits between x and
     * y in value order.
     */
    public static final int viewIdw = 2131558558;

    public static final int viewIdx = 2131558557;

    public static final int viewIdy = 2131558559;

    /**
     * The last declared field, 2131558602, lies next to viewIdR at 2131558601 and viewIddD at
     * 2131558603.
     */
    public static final int viewIdz = 2131558602;
}
