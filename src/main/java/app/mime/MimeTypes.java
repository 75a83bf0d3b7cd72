/*
 * Maps files and file extensions to MIME type strings, and checks whether a file lies under one of
 * the app's external files directories. getMimeType takes an extension from the file path through
 * FileUtils.pathParts and passes it to getMimeTypeFromExtension. That method asks Android's
 * MimeTypeMap first, then walks a long ordered chain of equality tests against the shared strings
 * table. The keys and results of that chain, and the log prefix in isInAllowedDir, all come from
 * the table. The table is filled once, when the class initialises, by running each stored value
 * through toXorChars and then decode. Lookups that find nothing return an empty string rather than
 * null.
 */
package app.mime;

import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import d.a.a.h.launcher.StringUtils;
import app.internal.logging.Logger;
import app.permission.AppContext;
import common.lang.text.builder.StringDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Holds only static members, so the table built at class load is the only state and every call
 * shares it.
 */
public class MimeTypes {


    /***
     * 根据文件名来确定MIME类型
     *
     * @param file the file to be be handled
     * @return the MIME type associated with the specified file name
     */
    public static final String getMimeType(final File file) {

        // The path text goes to FileUtils.pathParts with selector 8, and its result is passed on
        // unchanged, so empty-input handling is left to getMimeTypeFromExtension. A null file
        // throws NullPointerException at file.getPath().
        String extension = FileUtils.pathParts(file.getPath(), 8);
        return getMimeTypeFromExtension(extension);
    }

    /**
     * Returns true when the file's resolved path falls under one of the app-specific external
     * files directories, and false otherwise or when the path cannot be resolved.
     */
    public static final boolean isInAllowedDir(final File file) {
        String path;
        try {
            // Canonicalising resolves "." and ".." segments and symbolic links before the prefix
            // test, so a path is judged by where it really points. For example,
            // "/vol/files/../other/a" resolves to "/vol/other/a" and no longer begins with
            // "/vol/files".
            path = file.getCanonicalPath();
        } catch (final IOException e) {
            // Resolution failure is logged with table entry 339 as the prefix, followed by the raw
            // path, and the file is treated as outside every allowed directory.
            Logger.error(strings[339] + file.getPath(), e);
            return false;
        }
        // With a null type argument this returns the root files directory of the app on each
        // external storage volume, primary volume first. An entry is null when its volume is not
        // available, which is why each entry is checked before use.
        final File[] dirs = ContextCompat.getExternalFilesDirs(AppContext.instance.context, null);
        for (int i = 0; i < dirs.length; i++) {
            final File dir = dirs[i];
            // Unavailable volumes are skipped. For the others, both strings are lowercased and
            // compared as a text prefix, so "/Vol/Files/a.txt" matches the directory "/vol/files",
            // and so does the directory path itself. The directory side uses getPath() as
            // returned, while the file side is canonical.
            if ((dir != null))
                if ((path.toLowerCase().startsWith(dir.getPath().toLowerCase()))) {
                    // The first matching volume ends the search; the order of volumes cannot
                    // change the boolean result.
                    return true;
                }
        }
        // Reached when no volume matched, including when the array is empty or all of its entries
        // are null.
        return false;
    }

    /**
     * Gets the MIME type of a file extension.
     *
     * @param extension the file's extension, with its dot
     * @return the MIME type of the specified file, or an empty string
     * if it is empty or can not be recognized
     */
    public static final String getMimeTypeFromExtension(String extension) {

        // Empty input gives the same empty result as an extension that nothing recognises, so
        // callers cannot tell the two apart.
        if (StringUtils.isEmpty(extension)) {
            return "";
        }
        // Lowercasing makes the lookup case-insensitive for callers: "Foo" and "foo" give the same
        // answer from both the platform map and the fallback chain.
        extension = extension.toLowerCase();
        // reference keeps the lowercased input as given. Only extension is adjusted below for the
        // platform map, and all the fallback comparisons further down use reference.
        String reference = extension;
        if (extension.startsWith("")) {
            extension = extension.substring(1);
        } else {
            reference = "" + extension;
        }

        //check mime types map
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // A platform answer always wins, so a fallback entry only has an effect for extensions the
        // platform map does not know.
        if (mimeType != null) {
            return mimeType;
        }

        // The fallback tests run top to bottom and the first equal key returns at once, so moving
        // a block can change the result for any key tested in more than one place. String.equals
        // is exact and case-sensitive, and reference is lowercase, so a table key containing an
        // uppercase letter can never match. An unknown extension is compared against every key
        // before reaching the final empty return.
        if (reference.equals(strings[192])) {
            return strings[35];
        }
        // Several keys can share one result: reference equal to strings[180], strings[225] or
        // strings[5] all give strings[172].
        if (reference.equals(strings[180]) || reference.equals(strings[225]) || reference.equals(strings[5])) {
            return strings[172];
        }
        if (reference.equals(strings[109])) {
            return strings[11];
        }
        if (reference.equals(strings[291])) {
            return strings[312];
        }
        if (reference.equals(strings[41])) {
            return strings[275];
        }
        if (reference.equals(strings[96]) || reference.equals(strings[41])) {
            return strings[290];
        }
        if (reference.equals(strings[67]) || reference.equals(strings[280])) {
            return strings[319];
        }
        if (reference.equals(strings[321])) {
            // strings[261] is also the result of the nine-key group further down.
            return strings[261];
        }
        if (reference.equals(strings[299])) {
            // The same result, strings[43], is returned again for strings[206] below, so two
            // different keys lead to one MIME type.
            return strings[43];
        }
        if (reference.equals(strings[322]) || reference.equals(strings[232])) {
            return strings[64];
        }
        // One of the four-key groups; the same pattern with two to nine keys appears throughout
        // the chain.
        if (reference.equals(strings[174]) || reference.equals(strings[85]) || reference.equals(strings[10]) || reference.equals(strings[21])) {
            return strings[329];
        }

        if (reference.equals(strings[182]) || reference.equals(strings[27])) {
            return strings[75];
        }
        if (reference.equals(strings[286]) || reference.equals(strings[241])) {
            return strings[120];
        }
        if (reference.equals(strings[265])) {
            return strings[249];
        }
        if (reference.equals(strings[25])) {
            return strings[337];
        }
        if (reference.equals(strings[159])) {
            return strings[238];
        }
        if (reference.equals(strings[6])) {
            return strings[314];
        }
        if (reference.equals(strings[13])) {
            return strings[208];
        }
        if (reference.equals(strings[102])) {
            return strings[2];
        }
        if (reference.equals(strings[104])) {
            return strings[163];
        }
        if (reference.equals(strings[0])) {
            return strings[23];
        }
        if (reference.equals(strings[267])) {
            return strings[72];
        }
        if (reference.equals(strings[279]) || reference.equals(strings[151])) {
            // strings[311] is returned here for two keys and again later for strings[234], so
            // changing the value at one index affects both places.
            return strings[311];
        }
        if (reference.equals(strings[206])) {
            // Shares its result with the test for strings[299] above.
            return strings[43];
        }
        if (reference.equals(strings[264])) {
            return strings[28];
        }
        if (reference.equals(strings[58])) {
            return strings[254];
        }
        if (reference.equals(strings[272])) {
            return strings[71];
        }
        if (reference.equals(strings[91])) {
            return strings[42];
        }
        if (reference.equals(strings[124])) {
            return strings[121];
        }
        if (reference.equals(strings[81]) || reference.equals(strings[326])) {
            return strings[162];
        }
        if (reference.equals(strings[90])) {
            return strings[302];
        }
        if (reference.equals(strings[193])) {
            return strings[77];
        }
        // Four keys collapse to one result here; a match on any of them stops the search at this
        // point.
        if (reference.equals(strings[335]) || reference.equals(strings[324]) || reference.equals(strings[177]) || reference.equals(strings[4])) {
            return strings[183];
        }
        if (reference.equals(strings[220])) {
            // strings[284] is returned again later for strings[285], so both keys give the same
            // MIME type.
            return strings[284];
        }
        if (reference.equals(strings[160])) {
            return strings[269];
        }
        if (reference.equals(strings[138])) {
            return strings[142];
        }
        if (reference.equals(strings[253]) || reference.equals(strings[157])) {
            // strings[258] is also returned further down by a four-key group, so six keys in all
            // lead to this one result.
            return strings[258];
        }
        if (reference.equals(strings[54]) || reference.equals(strings[288])) {
            return strings[224];
        }
        if (reference.equals(strings[325])) {
            return strings[86];
        }
        if (reference.equals(strings[61])) {
            return strings[242];
        }
        if (reference.equals(strings[285])) {
            // Second key that gives strings[284], matching the strings[220] test above.
            return strings[284];
        }
        if (reference.equals(strings[187])) {
            return strings[66];
        }
        if (reference.equals(strings[70]) || reference.equals(strings[257])) {
            return strings[212];
        }
        if (reference.equals(strings[118])) {
            return strings[48];
        }
        if (reference.equals(strings[255])) {
            return strings[301];
        }
        if (reference.equals(strings[62])) {
            return strings[219];
        }
        if (reference.equals(strings[167])) {
            return strings[16];
        }
        if (reference.equals(strings[217])) {
            return strings[92];
        }
        if (reference.equals(strings[323])) {
            return strings[198];
        }
        if (reference.equals(strings[1])) {
            return strings[243];
        }
        if (reference.equals(strings[122])) {
            return strings[55];
        }
        if (reference.equals(strings[26])) {
            return strings[105];
        }
        if (reference.equals(strings[46])) {
            return strings[130];
        }
        // A six-key group whose condition spans two lines; any one of the six equal comparisons
        // returns strings[233].
        if (reference.equals(strings[111]) || reference.equals(strings[331]) || reference.equals(strings[214]) || reference.equals(strings[305]) ||
                reference.equals(strings[141]) || reference.equals(strings[263])) {
            return strings[233];
        }
        // Also six keys wide; the || chain stops at the first key that matches, but since every
        // key leads to the same result, the order inside the group does not matter.
        if (reference.equals(strings[202]) || reference.equals(strings[186]) || reference.equals(strings[116]) || reference.equals(strings[316]) ||
                reference.equals(strings[107]) || reference.equals(strings[69])) {
            return strings[195];
        }
        if (reference.equals(strings[137])) {
            return strings[240];
        }
        if (reference.equals(strings[19]) || reference.equals(strings[169]) || reference.equals(strings[101])) {
            return strings[98];
        }
        if (reference.equals(strings[34])) {
            return strings[14];
        }
        if (reference.equals(strings[8])) {
            return strings[147];
        }
        if (reference.equals(strings[259]) || reference.equals(strings[336])) {
            return strings[247];
        }
        if (reference.equals(strings[56])) {
            return strings[218];
        }
        if (reference.equals(strings[37])) {
            return strings[17];
        }
        if (reference.equals(strings[44])) {
            return strings[168];
        }
        if (reference.equals(strings[152]) || reference.equals(strings[154]) || reference.equals(strings[239]) || reference.equals(strings[170])) {
            // Four more keys that give strings[258], the same result as the strings[253] and
            // strings[157] group above.
            return strings[258];
        }
        if (reference.equals(strings[149])) {
            return strings[136];
        }
        if (reference.equals(strings[20])) {
            return strings[196];
        }
        if (reference.equals(strings[304])) {
            return strings[173];
        }
        if (reference.equals(strings[108])) {
            return strings[36];
        }
        if (reference.equals(strings[133])) {
            return strings[113];
        }
        if (reference.equals(strings[84])) {
            return strings[112];
        }
        if (reference.equals(strings[129])) {
            return strings[320];
        }
        if (reference.equals(strings[24])) {
            return strings[87];
        }
        if (reference.equals(strings[188]) || reference.equals(strings[333]) || reference.equals(strings[262])) {
            return strings[306];
        }
        if (reference.equals(strings[155])) {
            return strings[139];
        }
        if (reference.equals(strings[252])) {
            return strings[203];
        }
        if (reference.equals(strings[68])) {
            return strings[126];
        }
        if (reference.equals(strings[99])) {
            return strings[273];
        }
        if (reference.equals(strings[281])) {
            return strings[327];
        }
        if (reference.equals(strings[281])) {
            return strings[328];
        }
        if (reference.equals(strings[295])) {
            return strings[47];
        }
        if (reference.equals(strings[231])) {
            return strings[209];
        }
        if (reference.equals(strings[292])) {
            return strings[308];
        }
        if (reference.equals(strings[33])) {
            return strings[245];
        }
        // Four keys give strings[297]; as elsewhere, only the first matching test in the whole
        // chain decides the result.
        if (reference.equals(strings[204]) || reference.equals(strings[132]) || reference.equals(strings[106]) || reference.equals(strings[60])) {
            return strings[297];
        }
        if (reference.equals(strings[15])) {
            return strings[313];
        }
        if (reference.equals(strings[93])) {
            return strings[78];
        }
        if (reference.equals(strings[298])) {
            return strings[201];
        }
        if (reference.equals(strings[44])) {
            return strings[293];
        }
        // Three keys give strings[103]. Because the chain returns on the first match, a key that
        // an earlier test already matched returns that earlier result instead.
        if (reference.equals(strings[29]) || reference.equals(strings[39]) || reference.equals(strings[316])) {
            return strings[103];
        }
        if (reference.equals(strings[191]) || reference.equals(strings[271])) {
            return strings[65];
        }
        if (reference.equals(strings[211]) || reference.equals(strings[49])) {
            return strings[115];
        }
        if (reference.equals(strings[119])) {
            return strings[189];
        }
        if (reference.equals(strings[50])) {
            return strings[176];
        }
        if (reference.equals(strings[283])) {
            return strings[175];
        }
        if (reference.equals(strings[227])) {
            return strings[179];
        }
        if (reference.equals(strings[317])) {
            return strings[59];
        }
        if (reference.equals(strings[310])) {
            return strings[237];
        }
        if (reference.equals(strings[166])) {
            return strings[300];
        }
        if (reference.equals(strings[117]) || reference.equals(strings[235])) {
            return strings[289];
        }
        if (reference.equals(strings[307])) {
            return strings[88];
        }
        if (reference.equals(strings[57])) {
            return strings[53];
        }
        if (reference.equals(strings[276])) {
            return strings[256];
        }
        if (reference.equals(strings[52]) || reference.equals(strings[244])) {
            return strings[158];
        }
        if (reference.equals(strings[246])) {
            return strings[303];
        }
        if (reference.equals(strings[100])) {
            return strings[161];
        }
        if (reference.equals(strings[18])) {
            return strings[226];
        }
        // Three keys share strings[73]. A new key added to an existing group returns that group's
        // result without a new block.
        if (reference.equals(strings[181]) || reference.equals(strings[3]) || reference.equals(strings[165])) {
            return strings[73];
        }
        if (reference.equals(strings[143])) {
            return strings[125];
        }
        if (reference.equals(strings[230])) {
            return strings[260];
        }
        if (reference.equals(strings[83])) {
            return strings[164];
        }
        if (reference.equals(strings[83])) {
            return strings[9];
        }
        if (reference.equals(strings[7])) {
            return strings[51];
        }
        if (reference.equals(strings[264]) || reference.equals(strings[251])) {
            // Two keys give strings[123]; the order of blocks above decides which result a key
            // gets when it appears more than once.
            return strings[123];
        }
        if (reference.equals(strings[234])) {
            // Second place that returns strings[311], shared with the strings[279] and
            // strings[151] test earlier.
            return strings[311];
        }
        // Three keys map to strings[194].
        if (reference.equals(strings[146]) || reference.equals(strings[250]) || reference.equals(strings[131])) {
            return strings[194];
        }
        if (reference.equals(strings[207]) || reference.equals(strings[79])) {
            return strings[278];
        }
        if (reference.equals(strings[185])) {
            return strings[153];
        }
        if (reference.equals(strings[185])) {
            return strings[268];
        }
        if (reference.equals(strings[110])) {
            return strings[74];
        }
        if (reference.equals(strings[205])) {
            return strings[12];
        }
        if (reference.equals(strings[334])) {
            return strings[248];
        }
        if (reference.equals(strings[140])) {
            return strings[338];
        }
        if (reference.equals(strings[296])) {
            return strings[332];
        }
        if (reference.equals(strings[134])) {
            return strings[82];
        }
        if (reference.equals(strings[309])) {
            return strings[277];
        }
        if (reference.equals(strings[229])) {
            return strings[287];
        }
        if (reference.equals(strings[282]) || reference.equals(strings[221])) {
            return strings[31];
        }
        // Three keys give strings[95].
        if (reference.equals(strings[97]) || reference.equals(strings[145]) || reference.equals(strings[178])) {
            return strings[95];
        }
        if (reference.equals(strings[89]) || reference.equals(strings[148])) {
            return strings[135];
        }
        if (reference.equals(strings[315])) {
            return strings[114];
        }
        // The widest group in the chain: nine keys joined by ||, spread over three lines, all
        // returning strings[261].
        if (reference.equals(strings[127]) || reference.equals(strings[150]) || reference.equals(strings[30]) || reference.equals(strings[32])
                || reference.equals(strings[199]) || reference.equals(strings[236]) || reference.equals(strings[45]) || reference.equals(strings[184])
                || reference.equals(strings[321])) {
            return strings[261];
        }
        if (reference.equals(strings[156])) {
            return strings[294];
        }
        if (reference.equals(strings[325])) {
            return strings[228];
        }
        // Two keys give strings[200]; tests near the end of the chain are only reached after every
        // earlier key has failed to match.
        if (reference.equals(strings[94]) || reference.equals(strings[197])) {
            return strings[200];
        }
        if (reference.equals(strings[222])) {
            return strings[216];
        }
        if (reference.equals(strings[274])) {
            return strings[270];
        }
        if (reference.equals(strings[63])) {
            return strings[144];
        }
        if (reference.equals(strings[40])) {
            return strings[80];
        }
        if (reference.equals(strings[210])) {
            return strings[171];
        }
        if (reference.equals(strings[265])) {
            return strings[318];
        }
        if (reference.equals(strings[76])) {
            return strings[22];
        }
        if (reference.equals(strings[128])) {
            return strings[190];
        }
        if (reference.equals(strings[215])) {
            return strings[213];
        }
        if (reference.equals(strings[330])) {
            return strings[266];
        }
        // Last table test; if this fails, the chain has nothing left to try.
        if (reference.equals(strings[223]) || reference.equals(strings[89])) {
            return strings[38];
        }


        // No platform mapping and no table key matched, so an empty string signals an unknown
        // type.
        return "";
    }

    /**
     * Turns a stored char array back into text. The array is overwritten in place, so a caller's
     * array holds the XORed characters afterwards; the table setup always passes a fresh array
     * from toXorChars, so nothing else sees the change.
     */
    public static String decode(char[] xorString) {
        // xor with a repeating five-character key
        final int len = xorString.length;
        // The loop runs once per character, so an array with no characters goes straight to
        // StringDecoder.decode.
        for (int i = 0; len > i; i++) {
            final char c = xorString[i];
            final int k;
            // The key value depends only on the position modulo 5. Positions 0, 5 and 10 all use
            // case 0, and position 7 gives 7 % 5 = 2 and uses case 2.
            switch (i % 5) {
                case 0:
                    k = 1;
                    break;
                case 1:
                    k = 117;
                    break;
                case 2:
                    k = 82;
                    break;
                case 3:
                    k = 58;
                    break;
                // Only remainder 4 reaches the default, because i is never negative, so i % 5 lies
                // in 0..4.
                default:
                    k = 62;
                    break;
            }
            // XOR with the same key twice gives back the original char. Every key is below 128, so
            // the result stays within char range, and the cast drops only bits that are already
            // zero.
            xorString[i] = (char) (c ^ k);
        }
        // The XORed characters are handed to StringDecoder.decode, and its return value becomes
        // the table entry.
        return StringDecoder.decode(xorString);
    }

    /**
     * Converts a stored value into a char array for decode; toCharArray gives a new array, so
     * decode's in-place changes never touch the source String.
     */
    public static char[] toXorChars(final String xorString) {
        final char[] chars = xorString.toCharArray();
        // A one-character input has that character XORed with 62 here, before decode also applies
        // its position-0 key, so such an entry goes through two XORs. Longer inputs are returned
        // exactly as converted.
        if (chars.length < 2) {
            chars[0] ^= 62;
        }
        return chars;
    }

    /**
     * The shared lookup table. Every element is built at class initialisation by
     * decode(toXorChars(...)), and all code in this class refers to entries only by index, so
     * entries must keep their positions. The highest index used here is 339, in the log call of
     * isInAllowedDir, so the table needs at least 340 entries. The array is public and its
     * elements can be reassigned, which would change every later lookup that reads them.
     */
    public static final String[] strings =
            {decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars("")),
                    decode(toXorChars(""))
            };
}
