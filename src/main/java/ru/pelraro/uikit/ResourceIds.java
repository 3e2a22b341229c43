/*
 * Lists id constants whose value is the number in each name, rising from 2131361792 to 2131362127
 * with scattered gaps. Every field is a static final int set from a literal, so it can serve as a
 * switch case label, and javac copies its value into each class that reads it. The smallest value
 * here, 2131361792, is larger than the largest color constant, 2131099944, and the largest,
 * 2131362127, is below the string constant, 2131623936, so an int from this table never equals one
 * from those classes.
 */
package ru.pelraro.uikit;

/**
 * A final class with only static fields and no declared constructor; callers read the fields
 * through the class name.
 */
public final class ResourceIds {
    /**
     * Starts at 2131361792 and steps to 2131361793, after which the sequence skips 2131361794 and
     * 2131361795.
     */
    public static final int id_2131361792 = 2131361792;
    public static final int id_2131361793 = 2131361793;
    /**
     * Resumes at 2131361796 and runs one per line up to 2131361810; a lookup by value must treat
     * skipped numbers as not found rather than compute them from neighbours.
     */
    public static final int id_2131361796 = 2131361796;
    public static final int id_2131361797 = 2131361797;
    public static final int id_2131361798 = 2131361798;
    public static final int id_2131361799 = 2131361799;
    public static final int id_2131361800 = 2131361800;
    public static final int id_2131361801 = 2131361801;
    public static final int id_2131361802 = 2131361802;
    public static final int id_2131361803 = 2131361803;
    public static final int id_2131361804 = 2131361804;
    public static final int id_2131361805 = 2131361805;
    public static final int id_2131361806 = 2131361806;
    public static final int id_2131361807 = 2131361807;
    public static final int id_2131361808 = 2131361808;
    public static final int id_2131361809 = 2131361809;
    public static final int id_2131361810 = 2131361810;
    /**
     * Skips four values after 2131361810; adding 1 to id_2131361810 gives 2131361811, which no
     * field here holds.
     */
    public static final int id_2131361815 = 2131361815;
    public static final int id_2131361816 = 2131361816;
    public static final int id_2131361817 = 2131361817;
    /**
     * From 2131361815 to 2131361888 the values rise by exactly one per line, so inside this
     * stretch line order matches value order.
     */
    public static final int id_2131361818 = 2131361818;
    public static final int id_2131361819 = 2131361819;
    public static final int id_2131361820 = 2131361820;
    public static final int id_2131361821 = 2131361821;
    public static final int id_2131361822 = 2131361822;
    public static final int id_2131361823 = 2131361823;
    public static final int id_2131361824 = 2131361824;
    public static final int id_2131361825 = 2131361825;
    public static final int id_2131361826 = 2131361826;
    public static final int id_2131361827 = 2131361827;
    public static final int id_2131361828 = 2131361828;
    public static final int id_2131361829 = 2131361829;
    public static final int id_2131361830 = 2131361830;
    public static final int id_2131361831 = 2131361831;
    public static final int id_2131361832 = 2131361832;
    public static final int id_2131361833 = 2131361833;
    public static final int id_2131361834 = 2131361834;
    public static final int id_2131361835 = 2131361835;
    public static final int id_2131361836 = 2131361836;
    public static final int id_2131361837 = 2131361837;
    public static final int id_2131361838 = 2131361838;
    public static final int id_2131361839 = 2131361839;
    public static final int id_2131361840 = 2131361840;
    public static final int id_2131361841 = 2131361841;
    public static final int id_2131361842 = 2131361842;
    public static final int id_2131361843 = 2131361843;
    public static final int id_2131361844 = 2131361844;
    public static final int id_2131361845 = 2131361845;
    public static final int id_2131361846 = 2131361846;
    public static final int id_2131361847 = 2131361847;
    public static final int id_2131361848 = 2131361848;
    public static final int id_2131361849 = 2131361849;
    public static final int id_2131361850 = 2131361850;
    public static final int id_2131361851 = 2131361851;
    public static final int id_2131361852 = 2131361852;
    public static final int id_2131361853 = 2131361853;
    public static final int id_2131361854 = 2131361854;
    public static final int id_2131361855 = 2131361855;
    public static final int id_2131361856 = 2131361856;
    public static final int id_2131361857 = 2131361857;
    public static final int id_2131361858 = 2131361858;
    public static final int id_2131361859 = 2131361859;
    public static final int id_2131361860 = 2131361860;
    public static final int id_2131361861 = 2131361861;
    public static final int id_2131361862 = 2131361862;
    public static final int id_2131361863 = 2131361863;
    public static final int id_2131361864 = 2131361864;
    public static final int id_2131361865 = 2131361865;
    public static final int id_2131361866 = 2131361866;
    public static final int id_2131361867 = 2131361867;
    public static final int id_2131361868 = 2131361868;
    public static final int id_2131361869 = 2131361869;
    public static final int id_2131361870 = 2131361870;
    public static final int id_2131361871 = 2131361871;
    public static final int id_2131361872 = 2131361872;
    public static final int id_2131361873 = 2131361873;
    public static final int id_2131361874 = 2131361874;
    public static final int id_2131361875 = 2131361875;
    public static final int id_2131361876 = 2131361876;
    public static final int id_2131361877 = 2131361877;
    public static final int id_2131361878 = 2131361878;
    public static final int id_2131361879 = 2131361879;
    public static final int id_2131361880 = 2131361880;
    public static final int id_2131361881 = 2131361881;
    public static final int id_2131361882 = 2131361882;
    public static final int id_2131361883 = 2131361883;
    public static final int id_2131361884 = 2131361884;
    public static final int id_2131361885 = 2131361885;
    public static final int id_2131361886 = 2131361886;
    public static final int id_2131361887 = 2131361887;
    public static final int id_2131361888 = 2131361888;
    /**
     * Skips 2131361889, so stepping by one from id_2131361888 lands on a value this table does not
     * define.
     */
    public static final int id_2131361890 = 2131361890;
    public static final int id_2131361891 = 2131361891;
    public static final int id_2131361892 = 2131361892;
    public static final int id_2131361893 = 2131361893;
    public static final int id_2131361894 = 2131361894;
    public static final int id_2131361895 = 2131361895;
    public static final int id_2131361896 = 2131361896;
    public static final int id_2131361897 = 2131361897;
    public static final int id_2131361898 = 2131361898;
    public static final int id_2131361899 = 2131361899;
    public static final int id_2131361900 = 2131361900;
    public static final int id_2131361901 = 2131361901;
    public static final int id_2131361902 = 2131361902;
    public static final int id_2131361903 = 2131361903;
    public static final int id_2131361904 = 2131361904;
    public static final int id_2131361905 = 2131361905;
    public static final int id_2131361906 = 2131361906;
    public static final int id_2131361907 = 2131361907;
    /**
     * Skips 2131361908 between id_2131361907 and this field.
     */
    public static final int id_2131361909 = 2131361909;
    public static final int id_2131361910 = 2131361910;
    public static final int id_2131361911 = 2131361911;
    public static final int id_2131361912 = 2131361912;
    public static final int id_2131361913 = 2131361913;
    public static final int id_2131361914 = 2131361914;
    public static final int id_2131361915 = 2131361915;
    /**
     * Skips 2131361916, then runs unbroken up to 2131361938.
     */
    public static final int id_2131361917 = 2131361917;
    public static final int id_2131361918 = 2131361918;
    public static final int id_2131361919 = 2131361919;
    public static final int id_2131361920 = 2131361920;
    public static final int id_2131361921 = 2131361921;
    public static final int id_2131361922 = 2131361922;
    public static final int id_2131361923 = 2131361923;
    public static final int id_2131361924 = 2131361924;
    public static final int id_2131361925 = 2131361925;
    public static final int id_2131361926 = 2131361926;
    public static final int id_2131361927 = 2131361927;
    public static final int id_2131361928 = 2131361928;
    public static final int id_2131361929 = 2131361929;
    public static final int id_2131361930 = 2131361930;
    public static final int id_2131361931 = 2131361931;
    public static final int id_2131361932 = 2131361932;
    public static final int id_2131361933 = 2131361933;
    public static final int id_2131361934 = 2131361934;
    public static final int id_2131361935 = 2131361935;
    public static final int id_2131361936 = 2131361936;
    public static final int id_2131361937 = 2131361937;
    public static final int id_2131361938 = 2131361938;
    /**
     * Skips 2131361939.
     */
    public static final int id_2131361940 = 2131361940;
    public static final int id_2131361941 = 2131361941;
    public static final int id_2131361942 = 2131361942;
    public static final int id_2131361943 = 2131361943;
    public static final int id_2131361944 = 2131361944;
    public static final int id_2131361945 = 2131361945;
    public static final int id_2131361946 = 2131361946;
    public static final int id_2131361947 = 2131361947;
    /**
     * Skips 2131361948.
     */
    public static final int id_2131361949 = 2131361949;
    public static final int id_2131361950 = 2131361950;
    public static final int id_2131361951 = 2131361951;
    /**
     * Skips four values, 2131361952 through 2131361955.
     */
    public static final int id_2131361956 = 2131361956;
    public static final int id_2131361957 = 2131361957;
    public static final int id_2131361958 = 2131361958;
    /**
     * Skips five values, 2131361959 through 2131361963.
     */
    public static final int id_2131361964 = 2131361964;
    public static final int id_2131361965 = 2131361965;
    /**
     * Skips 2131361966 through 2131361971, and the next line skips 2131361973 as well.
     */
    public static final int id_2131361972 = 2131361972;
    public static final int id_2131361974 = 2131361974;
    public static final int id_2131361975 = 2131361975;
    /**
     * Skips 2131361976, then runs unbroken up to 2131361982.
     */
    public static final int id_2131361977 = 2131361977;
    public static final int id_2131361978 = 2131361978;
    public static final int id_2131361979 = 2131361979;
    public static final int id_2131361980 = 2131361980;
    public static final int id_2131361981 = 2131361981;
    public static final int id_2131361982 = 2131361982;
    /**
     * Skips eleven values, 2131361983 through 2131361993, the widest gap in this table.
     */
    public static final int id_2131361994 = 2131361994;
    public static final int id_2131361995 = 2131361995;
    public static final int id_2131361996 = 2131361996;
    /**
     * Skips 2131361997 through 2131362000; from here to 2131362061 the values rise one per line
     * without a break.
     */
    public static final int id_2131362001 = 2131362001;
    public static final int id_2131362002 = 2131362002;
    public static final int id_2131362003 = 2131362003;
    public static final int id_2131362004 = 2131362004;
    public static final int id_2131362005 = 2131362005;
    public static final int id_2131362006 = 2131362006;
    public static final int id_2131362007 = 2131362007;
    public static final int id_2131362008 = 2131362008;
    public static final int id_2131362009 = 2131362009;
    public static final int id_2131362010 = 2131362010;
    public static final int id_2131362011 = 2131362011;
    public static final int id_2131362012 = 2131362012;
    public static final int id_2131362013 = 2131362013;
    public static final int id_2131362014 = 2131362014;
    public static final int id_2131362015 = 2131362015;
    public static final int id_2131362016 = 2131362016;
    public static final int id_2131362017 = 2131362017;
    public static final int id_2131362018 = 2131362018;
    public static final int id_2131362019 = 2131362019;
    public static final int id_2131362020 = 2131362020;
    public static final int id_2131362021 = 2131362021;
    public static final int id_2131362022 = 2131362022;
    public static final int id_2131362023 = 2131362023;
    public static final int id_2131362024 = 2131362024;
    public static final int id_2131362025 = 2131362025;
    public static final int id_2131362026 = 2131362026;
    public static final int id_2131362027 = 2131362027;
    public static final int id_2131362028 = 2131362028;
    public static final int id_2131362029 = 2131362029;
    public static final int id_2131362030 = 2131362030;
    public static final int id_2131362031 = 2131362031;
    public static final int id_2131362032 = 2131362032;
    public static final int id_2131362033 = 2131362033;
    public static final int id_2131362034 = 2131362034;
    public static final int id_2131362035 = 2131362035;
    public static final int id_2131362036 = 2131362036;
    public static final int id_2131362037 = 2131362037;
    public static final int id_2131362038 = 2131362038;
    public static final int id_2131362039 = 2131362039;
    public static final int id_2131362040 = 2131362040;
    public static final int id_2131362041 = 2131362041;
    public static final int id_2131362042 = 2131362042;
    public static final int id_2131362043 = 2131362043;
    public static final int id_2131362044 = 2131362044;
    public static final int id_2131362045 = 2131362045;
    public static final int id_2131362046 = 2131362046;
    public static final int id_2131362047 = 2131362047;
    public static final int id_2131362048 = 2131362048;
    public static final int id_2131362049 = 2131362049;
    public static final int id_2131362050 = 2131362050;
    public static final int id_2131362051 = 2131362051;
    public static final int id_2131362052 = 2131362052;
    public static final int id_2131362053 = 2131362053;
    public static final int id_2131362054 = 2131362054;
    public static final int id_2131362055 = 2131362055;
    public static final int id_2131362056 = 2131362056;
    public static final int id_2131362057 = 2131362057;
    public static final int id_2131362058 = 2131362058;
    public static final int id_2131362059 = 2131362059;
    public static final int id_2131362060 = 2131362060;
    public static final int id_2131362061 = 2131362061;
    /**
     * Skips 2131362062, ending the unbroken run that began at 2131362001.
     */
    public static final int id_2131362063 = 2131362063;
    public static final int id_2131362064 = 2131362064;
    public static final int id_2131362065 = 2131362065;
    public static final int id_2131362066 = 2131362066;
    public static final int id_2131362067 = 2131362067;
    public static final int id_2131362068 = 2131362068;
    public static final int id_2131362069 = 2131362069;
    public static final int id_2131362070 = 2131362070;
    public static final int id_2131362071 = 2131362071;
    /**
     * Skips 2131362072 through 2131362076; from here to the end the values run one per line up to
     * 2131362127.
     */
    public static final int id_2131362077 = 2131362077;
    public static final int id_2131362078 = 2131362078;
    public static final int id_2131362079 = 2131362079;
    public static final int id_2131362080 = 2131362080;
    public static final int id_2131362081 = 2131362081;
    public static final int id_2131362082 = 2131362082;
    public static final int id_2131362083 = 2131362083;
    public static final int id_2131362084 = 2131362084;
    public static final int id_2131362085 = 2131362085;
    public static final int id_2131362086 = 2131362086;
    public static final int id_2131362087 = 2131362087;
    public static final int id_2131362088 = 2131362088;
    public static final int id_2131362089 = 2131362089;
    public static final int id_2131362090 = 2131362090;
    public static final int id_2131362091 = 2131362091;
    public static final int id_2131362092 = 2131362092;
    public static final int id_2131362093 = 2131362093;
    public static final int id_2131362094 = 2131362094;
    public static final int id_2131362095 = 2131362095;
    public static final int id_2131362096 = 2131362096;
    public static final int id_2131362097 = 2131362097;
    public static final int id_2131362098 = 2131362098;
    public static final int id_2131362099 = 2131362099;
    public static final int id_2131362100 = 2131362100;
    public static final int id_2131362101 = 2131362101;
    public static final int id_2131362102 = 2131362102;
    public static final int id_2131362103 = 2131362103;
    public static final int id_2131362104 = 2131362104;
    public static final int id_2131362105 = 2131362105;
    public static final int id_2131362106 = 2131362106;
    public static final int id_2131362107 = 2131362107;
    public static final int id_2131362108 = 2131362108;
    public static final int id_2131362109 = 2131362109;
    public static final int id_2131362110 = 2131362110;
    public static final int id_2131362111 = 2131362111;
    public static final int id_2131362112 = 2131362112;
    public static final int id_2131362113 = 2131362113;
    public static final int id_2131362114 = 2131362114;
    public static final int id_2131362115 = 2131362115;
    public static final int id_2131362116 = 2131362116;
    public static final int id_2131362117 = 2131362117;
    public static final int id_2131362118 = 2131362118;
    public static final int id_2131362119 = 2131362119;
    public static final int id_2131362120 = 2131362120;
    public static final int id_2131362121 = 2131362121;
    public static final int id_2131362122 = 2131362122;
    public static final int id_2131362123 = 2131362123;
    public static final int id_2131362124 = 2131362124;
    public static final int id_2131362125 = 2131362125;
    public static final int id_2131362126 = 2131362126;
    /**
     * Largest value in the table; 2131362127 is below Integer.MAX_VALUE, 2147483647, so it and
     * every smaller literal here fits an int without an L suffix.
     */
    public static final int id_2131362127 = 2131362127;
}
