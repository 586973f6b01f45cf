/*
 * Applies a fixed, branch-free sequence of bitwise AND, OR, XOR, AND-NOT and NOT steps to the
 * numbered word fields of a CipherState object. It reads some fields and overwrites others in
 * place. The constructor only keeps a reference to that state, and processBlock ignores its byte
 * array arguments, so values must already sit in the state fields before the call and are read
 * back from them afterwards. No bitwise operator here carries between bit positions, so each bit
 * position of a word is an independent lane, and one call evaluates the same boolean circuit on as
 * many lanes as a word has bits. Many fields are reused again and again as scratch registers, so
 * the order of the assignments is part of what the code computes.
 */
package crypto;

/** Evaluates a section of the bitsliced boolean circuit on the shared state words; the buffers are not touched. */
final class BitslicedTransform implements BlockTransform {
  /**
   * Held by reference: the field is final, but processBlock writes into the object's word fields.
   * Anything else holding the same CipherState therefore sees the results, and no copy is kept.
   */
  final CipherState state;
  /**
   * No check is made here, so a null state is accepted. It only fails with a NullPointerException
   * when processBlock reads its first word.
   */
  BitslicedTransform(final CipherState state) {
    this.state = state;
  }

  /**
   * Neither array is dereferenced, so null arguments raise no error here. The method takes no
   * lock, so two threads running transforms over one CipherState would interleave these
   * read-modify-write steps. Fields such as w26 and w4 are only read. Others, such as w144, are
   * folded with their own earlier values, so a second call on the same state applies those
   * accumulations a second time rather than repeating the first result.
   */
  @Override
  public final void processBlock(final byte[] input, final byte[] output) {
    // w26 serves as a lane mask throughout. w26 & x keeps x only where w26 is 1, and w26 & ~x
    // keeps the lanes where w26 is 1 and x is 0. With 4-bit examples w26 = 1100 and w4 = 1010, w26
    // & ~w4 gives 0100. The value started here is then XORed with w139, ORed with w42 and masked
    // by ~w124 before it receives the new w144.
    this.state.w1 = this.state.w26 & this.state.w66;
    this.state.w1 = this.state.w139 ^ this.state.w1;
    this.state.w1 |= this.state.w42;
    this.state.w1 = this.state.w1 & (~this.state.w124);
    this.state.w177 = this.state.w26 & (~this.state.w4);
    this.state.w177 = this.state.w50 ^ this.state.w177;
    // w144 is updated in place and immediately used to finish w1. w1 therefore depends on the new
    // w144, not the old one, and swapping these two statements would change w1.
    this.state.w144 = this.state.w177 ^ this.state.w144;
    this.state.w1 = this.state.w144 ^ this.state.w1;
    this.state.w181 = this.state.w26 & (~this.state.w181);
    this.state.w181 = this.state.w184 ^ this.state.w181;
    // The rebuilt w138 is consumed at once by the XOR into w174. w138 is then recomputed from w26
    // and w4, so this intermediate value survives only inside w174.
    this.state.w138 = this.state.w181 ^ this.state.w138;
    this.state.w174 = this.state.w138 ^ this.state.w174;
    this.state.w138 = this.state.w26 & (~this.state.w4);
    this.state.w138 = this.state.w66 ^ this.state.w138;
    this.state.w100 = this.state.w138 ^ this.state.w100;
    this.state.w148 = this.state.w100 ^ this.state.w148;
    // w100 and w44 follow the same two-step pattern. A masked term is XORed into a field, and that
    // field is then XORed into a longer-lived word: w148 just above, w64 here.
    this.state.w100 = this.state.w26 & (~this.state.w50);
    this.state.w44 = this.state.w100 ^ this.state.w44;
    this.state.w64 = this.state.w44 ^ this.state.w64;
    // w139 is narrowed to the lanes where w26 is set and folded with w180 into w168. It is then
    // narrowed again by w42 and XORed with w71, and this second masking works on the already
    // updated w139.
    this.state.w139 = this.state.w26 & this.state.w139;
    this.state.w139 = this.state.w180 ^ this.state.w139;
    this.state.w168 = this.state.w139 ^ this.state.w168;
    this.state.w139 = this.state.w42 & this.state.w139;
    this.state.w139 = this.state.w71 ^ this.state.w139;
    // The AND-NOT complements w186 ^ w26, so w42 & ~(w186 ^ w26) keeps w42 only in lanes where the
    // two words agree. For example, w186 = 1100 and w26 = 1010 give an XOR of 0110, and with w42 =
    // 1111 the result is 1001. w124 | x then forces 1 wherever w124 is set.
    this.state.w186 = this.state.w186 ^ this.state.w26;
    this.state.w186 = this.state.w42 & (~this.state.w186);
    this.state.w186 = this.state.w127 ^ this.state.w186;
    this.state.w186 = this.state.w124 | this.state.w186;
    this.state.w186 = this.state.w168 ^ this.state.w186;
    // Chained XORs: each step adds the previous result, so after four steps w5 holds the XOR of
    // the old w5, w82, w101, w128 and w122. The three intermediate fields are reassigned just
    // below. Only the new w5 carries this sum onward, and the later gates of w5 with w21, w37,
    // w154 and w33 all see it.
    this.state.w128 = this.state.w122 ^ this.state.w128;
    this.state.w101 = this.state.w128 ^ this.state.w101;
    this.state.w82 = this.state.w101 ^ this.state.w82;
    this.state.w5 = this.state.w82 ^ this.state.w5;
    // Gates on w5, w21 and w37, later masked by w29, reuse w82, w101, w128, w122, w168, w127, w71
    // and w180 as scratch. w168 is finished here and folded into w165. The others are held for the
    // w29 and w84 gates further down.
    this.state.w82 = this.state.w21 | this.state.w5;
    this.state.w101 = this.state.w37 | this.state.w82;
    this.state.w128 = this.state.w82 & (~this.state.w21);
    this.state.w82 = this.state.w82 & (~this.state.w37);
    this.state.w82 = this.state.w5 ^ this.state.w82;
    this.state.w122 = this.state.w5 & this.state.w21;
    this.state.w168 = this.state.w37 | this.state.w122;
    this.state.w168 = this.state.w128 ^ this.state.w168;
    this.state.w165 = this.state.w168 ^ this.state.w165;
    // (w37 | w122) ^ w122 equals w37 & ~w122. With w37 = 1100 and w122 = 1010, the OR is 1110, and
    // XOR with 1010 leaves 0100.
    this.state.w128 = this.state.w37 | this.state.w122;
    this.state.w128 = this.state.w122 ^ this.state.w128;
    this.state.w127 = this.state.w122 & (~this.state.w37);
    this.state.w71 = this.state.w37 | this.state.w122;
    this.state.w71 = this.state.w29 & this.state.w71;
    // (w122 & ~w37) ^ w122 leaves w122 & w37, so w180 ends as w29 & ~(w122 & w37). For w122 = 1010
    // and w37 = 1100 the AND is 1000, and with w29 = 1111 w180 becomes 0111.
    this.state.w180 = this.state.w122 & (~this.state.w37);
    this.state.w180 = this.state.w122 ^ this.state.w180;
    this.state.w180 = this.state.w29 & (~this.state.w180);
    // A second gate group on w154, w5 and w33 is masked by w121 and w51, and later by w123. w122
    // is reused with a new value, w154 & ~w5, so it no longer holds the value from the group
    // above.
    this.state.w122 = this.state.w154 & (~this.state.w5);
    this.state.w49 = this.state.w122 ^ this.state.w49;
    this.state.w49 = this.state.w121 | this.state.w49;
    // (w33 & ~w122) ^ w122 equals w33 | w122, because the two terms never share a 1 bit. For
    // example, w33 = 1100 and w122 = 1010 give 0100 ^ 1010 = 1110; the AND-NOT with w121 then
    // clears the lanes where w121 is 1.
    this.state.w44 = this.state.w33 & (~this.state.w122);
    this.state.w44 = this.state.w122 ^ this.state.w44;
    this.state.w44 = this.state.w44 & (~this.state.w121);
    this.state.w100 = this.state.w33 & (~this.state.w122);
    this.state.w100 = this.state.w5 ^ this.state.w100;
    this.state.w49 = this.state.w100 ^ this.state.w49;
    // w100 is recomputed with the same expression as above, because the previous value was
    // consumed by the XOR into w49.
    this.state.w100 = this.state.w33 & (~this.state.w122);
    this.state.w138 = this.state.w5 | this.state.w122;
    this.state.w66 = this.state.w138 & (~this.state.w121);
    this.state.w28 = this.state.w138 ^ this.state.w28;
    this.state.w181 = this.state.w138 ^ this.state.w33;
    this.state.w138 = this.state.w33 & this.state.w138;
    this.state.w138 = this.state.w122 ^ this.state.w138;
    this.state.w184 = this.state.w138 & (~this.state.w121);
    this.state.w144 = this.state.w33 & (~this.state.w5);
    this.state.w177 = this.state.w121 | this.state.w144;
    this.state.w177 = this.state.w181 ^ this.state.w177;
    this.state.w177 = this.state.w51 | this.state.w177;
    // w181 = w5 ^ w21 feeds several gates below that are combined under w29 and then selected by
    // w84. The resulting w128 is split into w121 | w128 and w128 & w121 for the later
    // accumulations.
    this.state.w181 = this.state.w5 ^ this.state.w21;
    this.state.w52 = this.state.w181 & (~this.state.w37);
    this.state.w52 = this.state.w5 ^ this.state.w52;
    this.state.w166 = this.state.w29 & (~this.state.w181);
    this.state.w166 = this.state.w82 ^ this.state.w166;
    this.state.w166 = this.state.w84 & (~this.state.w166);
    this.state.w101 = this.state.w181 ^ this.state.w101;
    this.state.w101 = this.state.w29 & (~this.state.w101);
    this.state.w101 = this.state.w52 ^ this.state.w101;
    // w52 is rebuilt from w181 with w21 in place of w5, so the two w52 definitions differ only in
    // their final XOR term.
    this.state.w52 = this.state.w181 & (~this.state.w37);
    this.state.w52 = this.state.w21 ^ this.state.w52;
    this.state.w82 = this.state.w29 & (~this.state.w52);
    this.state.w82 = this.state.w5 ^ this.state.w82;
    this.state.w82 = this.state.w84 & this.state.w82;
    this.state.w82 = this.state.w165 ^ this.state.w82;
    this.state.w52 = this.state.w29 & (~this.state.w52);
    this.state.w52 = this.state.w128 ^ this.state.w52;
    this.state.w52 = this.state.w84 & (~this.state.w52);
    this.state.w128 = this.state.w29 & (~this.state.w181);
    this.state.w128 = this.state.w168 ^ this.state.w128;
    this.state.w128 = this.state.w84 & this.state.w128;
    this.state.w128 = this.state.w101 ^ this.state.w128;
    this.state.w101 = this.state.w121 | this.state.w128;
    this.state.w128 = this.state.w128 & this.state.w121;
    // w127 and w180 combine into the w84-masked w166. Then w121 | w166 and w121 & w166, each XORed
    // with w82, are folded into w108 and w164. w180 is next reused as w93 ^ w108 and reads the new
    // w108, so it must come after that update.
    this.state.w127 = this.state.w181 ^ this.state.w127;
    this.state.w180 = this.state.w127 ^ this.state.w180;
    this.state.w166 = this.state.w180 ^ this.state.w166;
    this.state.w180 = this.state.w121 | this.state.w166;
    this.state.w180 = this.state.w82 ^ this.state.w180;
    this.state.w108 = this.state.w180 ^ this.state.w108;
    this.state.w180 = this.state.w93 ^ this.state.w108;
    this.state.w166 = this.state.w121 & this.state.w166;
    this.state.w166 = this.state.w82 ^ this.state.w166;
    this.state.w164 = this.state.w166 ^ this.state.w164;
    // Once w164 is final it masks the updates to w41, w84, w31 and w83. w119, w131, w6, w173 and
    // w58 are then overwritten with plain w38/w164 products. w84 was already used as a mask above,
    // so those earlier gates saw its old value, and only the code below sees the new one.
    this.state.w119 = this.state.w164 & this.state.w119;
    this.state.w119 = this.state.w131 ^ this.state.w119;
    this.state.w41 = this.state.w119 ^ this.state.w41;
    this.state.w119 = this.state.w164 ^ this.state.w38;
    this.state.w131 = this.state.w38 & this.state.w164;
    this.state.w6 = this.state.w164 & (~this.state.w6);
    this.state.w6 = this.state.w173 ^ this.state.w6;
    this.state.w84 = this.state.w6 ^ this.state.w84;
    this.state.w6 = this.state.w38 & (~this.state.w164);
    this.state.w173 = this.state.w38 & (~this.state.w164);
    this.state.w58 = this.state.w164 & (~this.state.w58);
    this.state.w58 = this.state.w172 ^ this.state.w58;
    this.state.w31 = this.state.w58 ^ this.state.w31;
    this.state.w58 = this.state.w38 & this.state.w164;
    // w83 is combined with w164 through AND-NOT, XORed with w172 and then with w154. Its new value
    // mixes these three inputs in place.
    this.state.w83 = this.state.w83 & (~this.state.w164);
    this.state.w83 = this.state.w172 ^ this.state.w83;
    this.state.w83 = this.state.w83 ^ this.state.w154;
    // w34 is built by chaining w127, w71, w52 and w101. It then masks four accumulations, into
    // w161, w7, w47 and w21.
    this.state.w71 = this.state.w127 ^ this.state.w71;
    this.state.w52 = this.state.w71 ^ this.state.w52;
    this.state.w101 = this.state.w52 ^ this.state.w101;
    this.state.w34 = this.state.w101 ^ this.state.w34;
    this.state.w148 = this.state.w34 & this.state.w148;
    this.state.w148 = this.state.w68 ^ this.state.w148;
    this.state.w161 = this.state.w148 ^ this.state.w161;
    this.state.w174 = this.state.w34 & this.state.w174;
    this.state.w174 = this.state.w186 ^ this.state.w174;
    this.state.w7 = this.state.w174 ^ this.state.w7;
    this.state.w64 = this.state.w34 & (~this.state.w64);
    this.state.w64 = this.state.w74 ^ this.state.w64;
    this.state.w47 = this.state.w64 ^ this.state.w47;
    // These four fields start from the same value, w47 & w31, because each is changed on its own
    // path further down. w186, w74, w174 and w64 each take different XOR terms, so they cannot
    // share one field.
    this.state.w64 = this.state.w47 & this.state.w31;
    this.state.w74 = this.state.w47 & this.state.w31;
    this.state.w174 = this.state.w47 & this.state.w31;
    this.state.w186 = this.state.w47 & this.state.w31;
    this.state.w139 = this.state.w34 & (~this.state.w139);
    this.state.w139 = this.state.w1 ^ this.state.w139;
    this.state.w21 = this.state.w139 ^ this.state.w21;
    this.state.w139 = this.state.w84 | this.state.w21;
    this.state.w128 = this.state.w52 ^ this.state.w128;
    this.state.w149 = this.state.w128 ^ this.state.w149;
    // Once w149 is final it masks many words, and w2 then forces or clears each result through |
    // w2 or & ~w2. In a lane where w2 is 1, x | w2 becomes 1 and x & ~w2 becomes 0. The resulting
    // w60, w114, w175, w94, w56, w167, w97 and w136 are held until w135 is ready.
    this.state.w114 = this.state.w114 & this.state.w149;
    this.state.w114 = this.state.w171 ^ this.state.w114;
    this.state.w60 = this.state.w60 & this.state.w149;
    this.state.w60 = this.state.w97 ^ this.state.w60;
    this.state.w60 = this.state.w60 & (~this.state.w2);
    this.state.w60 = this.state.w114 ^ this.state.w60;
    this.state.w114 = this.state.w149 & (~this.state.w81);
    this.state.w114 = this.state.w175 ^ this.state.w114;
    this.state.w114 = this.state.w114 | this.state.w2;
    this.state.w175 = this.state.w149 & (~this.state.w142);
    this.state.w175 = this.state.w19 ^ this.state.w175;
    this.state.w175 = this.state.w175 | this.state.w2;
    this.state.w94 = this.state.w149 & (~this.state.w94);
    this.state.w94 = this.state.w142 ^ this.state.w94;
    this.state.w94 = this.state.w2 & this.state.w94;
    this.state.w56 = this.state.w56 & this.state.w149;
    this.state.w56 = this.state.w40 ^ this.state.w56;
    this.state.w171 = this.state.w149 | this.state.w171;
    this.state.w171 = this.state.w81 ^ this.state.w171;
    this.state.w114 = this.state.w171 ^ this.state.w114;
    this.state.w94 = this.state.w171 ^ this.state.w94;
    // w102 and w19 are XORed with w149 in place. This keeps their old value in lanes where w149 is
    // 0 and flips it where w149 is 1.
    this.state.w102 = this.state.w102 ^ this.state.w149;
    this.state.w175 = this.state.w102 ^ this.state.w175;
    this.state.w167 = this.state.w149 & this.state.w167;
    this.state.w167 = this.state.w97 ^ this.state.w167;
    this.state.w167 = this.state.w167 | this.state.w2;
    this.state.w167 = this.state.w56 ^ this.state.w167;
    this.state.w56 = this.state.w19 & (~this.state.w149);
    this.state.w56 = this.state.w2 | this.state.w56;
    this.state.w97 = this.state.w149 & (~this.state.w97);
    this.state.w97 = this.state.w95 ^ this.state.w97;
    this.state.w56 = this.state.w97 ^ this.state.w56;
    this.state.w97 = this.state.w149 & (~this.state.w24);
    this.state.w97 = this.state.w72 ^ this.state.w97;
    this.state.w97 = this.state.w97 & (~this.state.w2);
    this.state.w19 = this.state.w19 ^ this.state.w149;
    this.state.w97 = this.state.w19 ^ this.state.w97;
    this.state.w136 = this.state.w149 & (~this.state.w136);
    this.state.w136 = this.state.w158 ^ this.state.w136;
    this.state.w136 = this.state.w2 | this.state.w136;
    this.state.w183 = this.state.w149 & this.state.w183;
    this.state.w183 = this.state.w185 ^ this.state.w183;
    this.state.w136 = this.state.w183 ^ this.state.w136;
    // A third group on w33, w5 and w154 is masked by w121 and w51, and finally by w123, to produce
    // the word folded into w135. w183, w185, w158, w19, w72 and w122 are reused here, so their
    // earlier values are gone.
    this.state.w183 = this.state.w33 & (~this.state.w5);
    this.state.w185 = this.state.w33 & (~this.state.w5);
    this.state.w185 = this.state.w122 ^ this.state.w185;
    this.state.w185 = this.state.w185 & (~this.state.w121);
    this.state.w158 = this.state.w154 | this.state.w5;
    // w33 & ~w158 is computed three times because each copy is then handled differently: left as
    // is, XORed with w122, or XORed with w158. The last XOR must come before w158 is redefined as
    // w154 & w5.
    this.state.w19 = this.state.w33 & (~this.state.w158);
    this.state.w72 = this.state.w33 & (~this.state.w158);
    this.state.w72 = this.state.w122 ^ this.state.w72;
    this.state.w122 = this.state.w33 & (~this.state.w158);
    this.state.w122 = this.state.w158 ^ this.state.w122;
    this.state.w158 = this.state.w154 & this.state.w5;
    this.state.w95 = this.state.w5 & (~this.state.w154);
    this.state.w185 = this.state.w95 ^ this.state.w185;
    this.state.w185 = this.state.w51 | this.state.w185;
    this.state.w185 = this.state.w49 ^ this.state.w185;
    this.state.w49 = this.state.w33 & (~this.state.w95);
    this.state.w49 = this.state.w95 ^ this.state.w49;
    this.state.w49 = this.state.w121 & (~this.state.w49);
    this.state.w49 = this.state.w144 ^ this.state.w49;
    this.state.w49 = this.state.w51 | this.state.w49;
    this.state.w144 = this.state.w5 & (~this.state.w95);
    this.state.w102 = this.state.w121 | this.state.w144;
    this.state.w91 = this.state.w144 ^ this.state.w91;
    this.state.w177 = this.state.w91 ^ this.state.w177;
    this.state.w91 = this.state.w33 & this.state.w95;
    this.state.w91 = this.state.w95 ^ this.state.w91;
    this.state.w171 = this.state.w91 & this.state.w121;
    this.state.w171 = this.state.w144 ^ this.state.w171;
    this.state.w171 = this.state.w51 | this.state.w171;
    this.state.w66 = this.state.w91 ^ this.state.w66;
    this.state.w66 = this.state.w51 | this.state.w66;
    this.state.w144 = this.state.w121 | this.state.w91;
    this.state.w144 = this.state.w138 ^ this.state.w144;
    this.state.w171 = this.state.w144 ^ this.state.w171;
    this.state.w102 = this.state.w91 ^ this.state.w102;
    this.state.w102 = this.state.w102 & (~this.state.w51);
    this.state.w91 = this.state.w154 ^ this.state.w5;
    this.state.w100 = this.state.w91 ^ this.state.w100;
    this.state.w100 = this.state.w100 & (~this.state.w121);
    this.state.w100 = this.state.w122 ^ this.state.w100;
    this.state.w102 = this.state.w100 ^ this.state.w102;
    this.state.w102 = this.state.w123 & (~this.state.w102);
    this.state.w102 = this.state.w171 ^ this.state.w102;
    // w135 becomes the pivot for the gates with w26, w10, w34 and w105 that follow. w105 acts as a
    // mask through forms such as w105 | x, which sets 1 in every lane where w105 is 1.
    this.state.w135 = this.state.w102 ^ this.state.w135;
    this.state.w102 = this.state.w26 & this.state.w135;
    this.state.w102 = this.state.w102 & (~this.state.w34);
    this.state.w102 = this.state.w105 | this.state.w102;
    this.state.w171 = this.state.w10 ^ this.state.w135;
    this.state.w100 = this.state.w26 & this.state.w171;
    this.state.w122 = this.state.w171 ^ this.state.w26;
    this.state.w144 = this.state.w10 & (~this.state.w135);
    this.state.w138 = this.state.w26 & this.state.w144;
    this.state.w138 = this.state.w10 ^ this.state.w138;
    this.state.w81 = this.state.w138 | this.state.w34;
    this.state.w81 = this.state.w10 ^ this.state.w81;
    this.state.w81 = this.state.w105 | this.state.w81;
    this.state.w142 = this.state.w26 & this.state.w144;
    this.state.w128 = this.state.w34 & (~this.state.w142);
    this.state.w128 = this.state.w10 ^ this.state.w128;
    this.state.w52 = this.state.w34 & (~this.state.w142);
    this.state.w52 = this.state.w171 ^ this.state.w52;
    this.state.w142 = this.state.w34 & this.state.w142;
    this.state.w142 = this.state.w26 ^ this.state.w142;
    this.state.w142 = this.state.w142 & (~this.state.w105);
    this.state.w142 = this.state.w52 ^ this.state.w142;
    this.state.w52 = this.state.w26 & (~this.state.w144);
    this.state.w52 = this.state.w135 ^ this.state.w52;
    this.state.w1 = this.state.w26 & (~this.state.w135);
    this.state.w1 = this.state.w135 ^ this.state.w1;
    this.state.w148 = this.state.w1 & (~this.state.w34);
    this.state.w148 = this.state.w26 ^ this.state.w148;
    this.state.w148 = this.state.w105 | this.state.w148;
    this.state.w1 = this.state.w1 & (~this.state.w34);
    // With w135 ready, the pending w149/w2 words are settled. w175 with w94 updates w37, and w37
    // together with w7 then yields w94, w68, w101, w71, w127 and w172, which are used later under
    // w29.
    this.state.w175 = this.state.w135 & (~this.state.w175);
    this.state.w175 = this.state.w94 ^ this.state.w175;
    this.state.w37 = this.state.w175 ^ this.state.w37;
    this.state.w175 = this.state.w7 ^ this.state.w37;
    this.state.w94 = this.state.w7 & this.state.w37;
    this.state.w68 = this.state.w37 & (~this.state.w94);
    this.state.w101 = this.state.w37 & (~this.state.w7);
    this.state.w71 = this.state.w7 | this.state.w37;
    // (w7 | w37) & ~w37 equals w7 & ~w37, the same value the next line stores in w172. For w7 =
    // 1100 and w37 = 1010 it gives 1110 & 0101 = 0100.
    this.state.w127 = this.state.w71 & (~this.state.w37);
    this.state.w172 = this.state.w7 & (~this.state.w37);
    // More settlements under w135: w89 takes the w114 term, w67 the w136 term and w15 the w56
    // term. In between, new w26/w10/w34/w105 products build the term folded into w134, with a
    // final w2 mask.
    this.state.w167 = this.state.w135 & (~this.state.w167);
    this.state.w167 = this.state.w114 ^ this.state.w167;
    this.state.w89 = this.state.w167 ^ this.state.w89;
    this.state.w167 = this.state.w135 & this.state.w10;
    this.state.w167 = this.state.w26 & this.state.w167;
    this.state.w167 = this.state.w144 ^ this.state.w167;
    this.state.w167 = this.state.w34 & this.state.w167;
    this.state.w114 = this.state.w10 | this.state.w135;
    this.state.w166 = this.state.w26 & (~this.state.w114);
    this.state.w166 = this.state.w144 ^ this.state.w166;
    this.state.w166 = this.state.w166 & (~this.state.w34);
    this.state.w144 = this.state.w114 ^ this.state.w26;
    this.state.w167 = this.state.w144 ^ this.state.w167;
    this.state.w81 = this.state.w167 ^ this.state.w81;
    this.state.w100 = this.state.w114 ^ this.state.w100;
    this.state.w100 = this.state.w100 | this.state.w34;
    this.state.w100 = this.state.w138 ^ this.state.w100;
    this.state.w60 = this.state.w135 & (~this.state.w60);
    this.state.w60 = this.state.w136 ^ this.state.w60;
    this.state.w67 = this.state.w60 ^ this.state.w67;
    this.state.w60 = this.state.w26 & (~this.state.w135);
    this.state.w60 = this.state.w34 & (~this.state.w60);
    this.state.w136 = this.state.w26 & this.state.w135;
    this.state.w136 = this.state.w171 ^ this.state.w136;
    this.state.w136 = this.state.w136 | this.state.w34;
    this.state.w136 = this.state.w10 ^ this.state.w136;
    this.state.w136 = this.state.w136 & (~this.state.w105);
    this.state.w136 = this.state.w100 ^ this.state.w136;
    this.state.w136 = this.state.w2 & (~this.state.w136);
    this.state.w136 = this.state.w81 ^ this.state.w136;
    this.state.w134 = this.state.w136 ^ this.state.w134;
    this.state.w97 = this.state.w135 & (~this.state.w97);
    this.state.w97 = this.state.w56 ^ this.state.w97;
    this.state.w15 = this.state.w97 ^ this.state.w15;
    // w97 is redefined as w135 & ~w10 before it is reused. w135 & ~w97 then equals w135 & w10:
    // w135 = 1100 and w10 = 1010 give w97 = 0100 and 1100 & 1011 = 1000.
    this.state.w97 = this.state.w135 & (~this.state.w10);
    this.state.w56 = this.state.w135 & (~this.state.w97);
    this.state.w56 = this.state.w34 & (~this.state.w56);
    this.state.w56 = this.state.w105 | this.state.w56;
    this.state.w56 = this.state.w128 ^ this.state.w56;
    this.state.w56 = this.state.w2 & (~this.state.w56);
    // w1 gathers terms from w97, w105, w166, w2 and w142 and is folded into w39. w1 is then reused
    // as w39 & w31.
    this.state.w1 = this.state.w97 ^ this.state.w1;
    this.state.w1 = this.state.w105 | this.state.w1;
    this.state.w1 = this.state.w166 ^ this.state.w1;
    this.state.w1 = this.state.w2 & this.state.w1;
    this.state.w1 = this.state.w142 ^ this.state.w1;
    this.state.w39 = this.state.w1 ^ this.state.w39;
    // With w39 final, this block forms many gates over w39, w31, w47, w7 and w15, and most are
    // also masked by w89. Results such as w178, w142, w99, w174, w82, w111, w182 and w64 are held
    // until w63 and later w55 select among them. Changing any of them in between would alter those
    // selections.
    this.state.w1 = this.state.w39 & this.state.w31;
    this.state.w142 = this.state.w47 & this.state.w1;
    this.state.w142 = this.state.w39 ^ this.state.w142;
    this.state.w142 = this.state.w89 & (~this.state.w142);
    this.state.w166 = this.state.w47 & this.state.w1;
    this.state.w128 = this.state.w47 & (~this.state.w39);
    this.state.w128 = this.state.w31 ^ this.state.w128;
    this.state.w128 = this.state.w128 | this.state.w89;
    this.state.w136 = this.state.w39 & this.state.w7;
    this.state.w81 = this.state.w7 & (~this.state.w136);
    this.state.w186 = this.state.w39 ^ this.state.w186;
    this.state.w100 = this.state.w47 & (~this.state.w39);
    this.state.w171 = this.state.w39 & (~this.state.w7);
    // w167 = w31 ^ w39 is the common base for the products below. w47 & ~w167 keeps w47 only in
    // lanes where w31 and w39 agree.
    this.state.w167 = this.state.w31 ^ this.state.w39;
    this.state.w144 = this.state.w47 & (~this.state.w167);
    this.state.w144 = this.state.w31 ^ this.state.w144;
    this.state.w144 = this.state.w89 & this.state.w144;
    this.state.w144 = this.state.w39 ^ this.state.w144;
    this.state.w82 = this.state.w47 & (~this.state.w167);
    this.state.w82 = this.state.w1 ^ this.state.w82;
    this.state.w82 = this.state.w82 & (~this.state.w89);
    this.state.w181 = this.state.w47 & this.state.w167;
    this.state.w168 = this.state.w47 & this.state.w167;
    this.state.w74 = this.state.w167 ^ this.state.w74;
    this.state.w74 = this.state.w74 & (~this.state.w89);
    this.state.w165 = this.state.w47 & (~this.state.w167);
    this.state.w176 = this.state.w39 & this.state.w15;
    this.state.w182 = this.state.w31 | this.state.w39;
    this.state.w100 = this.state.w182 ^ this.state.w100;
    this.state.w111 = this.state.w100 | this.state.w89;
    this.state.w111 = this.state.w168 ^ this.state.w111;
    this.state.w142 = this.state.w100 ^ this.state.w142;
    this.state.w182 = this.state.w47 & (~this.state.w182);
    this.state.w182 = this.state.w1 ^ this.state.w182;
    this.state.w74 = this.state.w182 ^ this.state.w74;
    this.state.w182 = this.state.w89 & this.state.w182;
    this.state.w1 = this.state.w7 & (~this.state.w39);
    this.state.w100 = this.state.w31 & (~this.state.w39);
    this.state.w181 = this.state.w100 ^ this.state.w181;
    this.state.w128 = this.state.w181 ^ this.state.w128;
    this.state.w181 = this.state.w100 | this.state.w89;
    this.state.w178 = this.state.w47 & (~this.state.w100);
    this.state.w174 = this.state.w100 ^ this.state.w174;
    this.state.w99 = this.state.w174 & (~this.state.w89);
    this.state.w99 = this.state.w186 ^ this.state.w99;
    this.state.w174 = this.state.w174 & (~this.state.w89);
    this.state.w174 = this.state.w31 ^ this.state.w174;
    // w100 is widened in place from w31 & ~w39 to (w31 & ~w39) | w39, which equals w31 | w39. For
    // w31 = 1100 and w39 = 1010 it gives 0100 | 1010 = 1110.
    this.state.w100 = this.state.w100 | this.state.w39;
    this.state.w163 = this.state.w47 & this.state.w100;
    this.state.w163 = this.state.w163 & (~this.state.w89);
    this.state.w165 = this.state.w100 ^ this.state.w165;
    this.state.w165 = this.state.w89 & this.state.w165;
    this.state.w165 = this.state.w168 ^ this.state.w165;
    this.state.w168 = this.state.w47 & this.state.w100;
    this.state.w168 = this.state.w100 ^ this.state.w168;
    this.state.w168 = this.state.w168 & (~this.state.w89);
    this.state.w168 = this.state.w186 ^ this.state.w168;
    // w186 can be reused here because its XOR-with-w39 value was already consumed into w99 and
    // w168. It now holds w39 | w7.
    this.state.w186 = this.state.w39 | this.state.w7;
    this.state.w100 = this.state.w186 & (~this.state.w7);
    this.state.w113 = this.state.w15 | this.state.w100;
    this.state.w155 = this.state.w39 & (~this.state.w31);
    this.state.w166 = this.state.w155 ^ this.state.w166;
    this.state.w182 = this.state.w166 ^ this.state.w182;
    this.state.w166 = this.state.w166 & (~this.state.w89);
    this.state.w166 = this.state.w39 ^ this.state.w166;
    this.state.w178 = this.state.w155 ^ this.state.w178;
    this.state.w181 = this.state.w178 ^ this.state.w181;
    this.state.w178 = this.state.w47 & this.state.w155;
    this.state.w178 = this.state.w167 ^ this.state.w178;
    this.state.w163 = this.state.w178 ^ this.state.w163;
    this.state.w64 = this.state.w155 ^ this.state.w64;
    this.state.w178 = this.state.w64 & (~this.state.w89);
    this.state.w178 = this.state.w155 ^ this.state.w178;
    this.state.w64 = this.state.w64 & (~this.state.w89);
    this.state.w64 = this.state.w47 ^ this.state.w64;
    this.state.w155 = this.state.w39 ^ this.state.w7;
    // The w26/w34/w105 gates resume. w56 collects its term and is then XORed with w33. w148 and
    // w102 collect further terms, pass through the w2 mask and end up in w45.
    this.state.w167 = this.state.w26 & this.state.w97;
    this.state.w60 = this.state.w167 ^ this.state.w60;
    this.state.w60 = this.state.w60 & (~this.state.w105);
    this.state.w167 = this.state.w34 & (~this.state.w97);
    this.state.w167 = this.state.w122 ^ this.state.w167;
    this.state.w60 = this.state.w167 ^ this.state.w60;
    this.state.w56 = this.state.w60 ^ this.state.w56;
    this.state.w56 = this.state.w56 ^ this.state.w33;
    this.state.w97 = this.state.w26 & (~this.state.w97);
    this.state.w97 = this.state.w114 ^ this.state.w97;
    this.state.w114 = this.state.w34 & (~this.state.w97);
    this.state.w114 = this.state.w52 ^ this.state.w114;
    this.state.w148 = this.state.w114 ^ this.state.w148;
    this.state.w148 = this.state.w2 & (~this.state.w148);
    this.state.w97 = this.state.w34 & this.state.w97;
    this.state.w97 = this.state.w138 ^ this.state.w97;
    this.state.w102 = this.state.w97 ^ this.state.w102;
    this.state.w148 = this.state.w102 ^ this.state.w148;
    this.state.w45 = this.state.w148 ^ this.state.w45;
    // w148 and w102 both restart from w7 & w45 because each later takes a different XOR term under
    // w53.
    this.state.w148 = this.state.w7 & this.state.w45;
    this.state.w102 = this.state.w7 & this.state.w45;
    this.state.w127 = this.state.w45 & (~this.state.w127);
    // w91 from the third group is folded into w19 and w183, which feed w184, w44 and w49. The
    // rebuilt w44 goes through the w51 and w123 masks and is folded into w20.
    this.state.w19 = this.state.w91 ^ this.state.w19;
    this.state.w184 = this.state.w19 ^ this.state.w184;
    this.state.w183 = this.state.w91 ^ this.state.w183;
    this.state.w44 = this.state.w183 ^ this.state.w44;
    this.state.w49 = this.state.w44 ^ this.state.w49;
    this.state.w44 = this.state.w33 & (~this.state.w91);
    this.state.w44 = this.state.w154 ^ this.state.w44;
    this.state.w44 = this.state.w44 & (~this.state.w51);
    this.state.w44 = this.state.w72 ^ this.state.w44;
    this.state.w44 = this.state.w123 & (~this.state.w44);
    this.state.w44 = this.state.w49 ^ this.state.w44;
    this.state.w20 = this.state.w44 ^ this.state.w20;
    // (w4 | w20) & ~w4 equals w20 & ~w4: with w4 = 1100 and w20 = 1010, 1110 & 0011 = 0010. The
    // next gates combine w4, w20 and w36 under the w140, w12 and w124 masks until w63 is formed.
    this.state.w44 = this.state.w4 | this.state.w20;
    this.state.w44 = this.state.w44 & (~this.state.w4);
    this.state.w49 = this.state.w36 | this.state.w44;
    this.state.w49 = this.state.w4 ^ this.state.w49;
    // Three fields take the same value, w36 | w44, because w72, w154 and w183 each diverge through
    // different expressions below.
    this.state.w72 = this.state.w36 | this.state.w44;
    this.state.w154 = this.state.w36 | this.state.w44;
    this.state.w183 = this.state.w36 | this.state.w44;
    this.state.w19 = this.state.w4 & (~this.state.w20);
    this.state.w19 = this.state.w19 & (~this.state.w36);
    this.state.w19 = this.state.w44 ^ this.state.w19;
    this.state.w19 = this.state.w140 & (~this.state.w19);
    this.state.w44 = this.state.w20 & this.state.w4;
    this.state.w97 = this.state.w4 & (~this.state.w44);
    this.state.w138 = this.state.w36 | this.state.w97;
    this.state.w138 = this.state.w44 ^ this.state.w138;
    this.state.w44 = this.state.w20 & (~this.state.w4);
    this.state.w72 = this.state.w44 ^ this.state.w72;
    this.state.w72 = this.state.w140 & (~this.state.w72);
    this.state.w114 = this.state.w44 & (~this.state.w36);
    this.state.w114 = this.state.w140 & (~this.state.w114);
    this.state.w44 = this.state.w44 & (~this.state.w36);
    this.state.w44 = this.state.w97 ^ this.state.w44;
    this.state.w72 = this.state.w44 ^ this.state.w72;
    this.state.w114 = this.state.w44 ^ this.state.w114;
    this.state.w44 = this.state.w140 & this.state.w20;
    this.state.w97 = this.state.w20 ^ this.state.w4;
    this.state.w154 = this.state.w97 ^ this.state.w154;
    this.state.w44 = this.state.w154 ^ this.state.w44;
    this.state.w154 = this.state.w140 & this.state.w97;
    this.state.w154 = this.state.w49 ^ this.state.w154;
    this.state.w154 = this.state.w154 & this.state.w12;
    this.state.w49 = this.state.w36 | this.state.w97;
    this.state.w49 = this.state.w20 ^ this.state.w49;
    this.state.w19 = this.state.w49 ^ this.state.w19;
    this.state.w154 = this.state.w19 ^ this.state.w154;
    // One value is split by w124. Lanes where w124 is 1 go to w19 and the rest stay in w154, so
    // the two parts never share a set bit.
    this.state.w19 = this.state.w154 & this.state.w124;
    this.state.w154 = this.state.w154 & (~this.state.w124);
    this.state.w49 = this.state.w36 | this.state.w97;
    this.state.w49 = this.state.w4 ^ this.state.w49;
    this.state.w52 = this.state.w140 & (~this.state.w49);
    this.state.w52 = this.state.w183 ^ this.state.w52;
    this.state.w52 = this.state.w12 & this.state.w52;
    this.state.w52 = this.state.w72 ^ this.state.w52;
    this.state.w19 = this.state.w52 ^ this.state.w19;
    this.state.w63 = this.state.w19 ^ this.state.w63;
    // With w63 ready, the held words become (w63 & a) ^ b or (w63 & ~a) ^ b. Where w63 is 0 the
    // result is b, and where it is 1 the result is a ^ b or ~a ^ b. For example, w63 = 1100, w178
    // = 1010 and w166 = 0110 give 1000 ^ 0110 = 1110.
    this.state.w178 = this.state.w63 & this.state.w178;
    this.state.w178 = this.state.w166 ^ this.state.w178;
    this.state.w142 = this.state.w63 & this.state.w142;
    this.state.w142 = this.state.w181 ^ this.state.w142;
    this.state.w99 = this.state.w63 & (~this.state.w99);
    this.state.w99 = this.state.w168 ^ this.state.w99;
    this.state.w174 = this.state.w63 & (~this.state.w174);
    this.state.w174 = this.state.w163 ^ this.state.w174;
    this.state.w82 = this.state.w63 & (~this.state.w82);
    this.state.w82 = this.state.w74 ^ this.state.w82;
    this.state.w111 = this.state.w63 & this.state.w111;
    this.state.w111 = this.state.w165 ^ this.state.w111;
    this.state.w182 = this.state.w63 & (~this.state.w182);
    this.state.w182 = this.state.w128 ^ this.state.w182;
    this.state.w64 = this.state.w63 & this.state.w64;
    this.state.w64 = this.state.w144 ^ this.state.w64;
    // w154 gets w52 XORed back in and is folded into w53. The w140- and w12-masked w49 and w97
    // then produce, under w124, the term folded into w11.
    this.state.w154 = this.state.w52 ^ this.state.w154;
    this.state.w53 = this.state.w154 ^ this.state.w53;
    this.state.w49 = this.state.w140 & (~this.state.w49);
    this.state.w49 = this.state.w4 ^ this.state.w49;
    this.state.w49 = this.state.w12 & (~this.state.w49);
    this.state.w49 = this.state.w44 ^ this.state.w49;
    this.state.w97 = this.state.w140 & this.state.w97;
    this.state.w97 = this.state.w138 ^ this.state.w97;
    this.state.w97 = this.state.w12 & this.state.w97;
    this.state.w97 = this.state.w114 ^ this.state.w97;
    this.state.w114 = this.state.w124 & (~this.state.w97);
    this.state.w114 = this.state.w49 ^ this.state.w114;
    this.state.w11 = this.state.w114 ^ this.state.w11;
    // Gates over w11 and w41, masked by w134, prepare terms that w117 selects later. (w11 & ~w41)
    // ^ w41 equals w11 | w41.
    this.state.w114 = this.state.w11 & (~this.state.w41);
    this.state.w114 = this.state.w41 ^ this.state.w114;
    this.state.w138 = this.state.w11 & this.state.w41;
    this.state.w44 = this.state.w11 & this.state.w41;
    this.state.w44 = this.state.w41 ^ this.state.w44;
    this.state.w154 = this.state.w44 & (~this.state.w134);
    this.state.w154 = this.state.w138 ^ this.state.w154;
    this.state.w44 = this.state.w44 & (~this.state.w134);
    this.state.w138 = this.state.w11 & (~this.state.w41);
    // w97 is finished by the w124 mask, an XOR with w49 and an XOR with w123. It is then paired
    // with w83 to build products that wait for w117.
    this.state.w97 = this.state.w97 & (~this.state.w124);
    this.state.w97 = this.state.w49 ^ this.state.w97;
    this.state.w97 = this.state.w97 ^ this.state.w123;
    this.state.w49 = this.state.w97 & (~this.state.w83);
    this.state.w52 = this.state.w49 | this.state.w83;
    this.state.w144 = this.state.w97 | this.state.w83;
    this.state.w128 = this.state.w67 | this.state.w144;
    this.state.w165 = this.state.w67 | this.state.w144;
    this.state.w74 = this.state.w97 ^ this.state.w83;
    this.state.w163 = this.state.w83 & this.state.w97;
    this.state.w168 = this.state.w83 & (~this.state.w97);
    this.state.w165 = this.state.w168 ^ this.state.w165;
    this.state.w181 = this.state.w83 & (~this.state.w168);
    // Terms from w166, w184 and w185 of the third group, masked by w51 and w123, make up the value
    // folded into w132.
    this.state.w166 = this.state.w33 & this.state.w91;
    this.state.w166 = this.state.w158 ^ this.state.w166;
    this.state.w125 = this.state.w166 ^ this.state.w125;
    this.state.w125 = this.state.w125 & (~this.state.w51);
    this.state.w125 = this.state.w184 ^ this.state.w125;
    this.state.w125 = this.state.w123 & this.state.w125;
    this.state.w125 = this.state.w185 ^ this.state.w125;
    this.state.w132 = this.state.w125 ^ this.state.w132;
    // Once w132 is final it masks many words, with w30 and w38 as further masks, building terms
    // for w184, w156, w141, w125 and the w108/w93/w36 products. Here w125 starts as w0 ^ w132,
    // reading w0 before w0 is itself redefined further down.
    this.state.w125 = this.state.w0 ^ this.state.w132;
    this.state.w185 = this.state.w36 | this.state.w132;
    this.state.w184 = this.state.w132 & (~this.state.w48);
    this.state.w184 = this.state.w141 ^ this.state.w184;
    this.state.w184 = this.state.w30 | this.state.w184;
    this.state.w166 = this.state.w104 & (~this.state.w132);
    this.state.w166 = this.state.w187 ^ this.state.w166;
    this.state.w166 = this.state.w30 | this.state.w166;
    this.state.w156 = this.state.w132 & (~this.state.w156);
    this.state.w156 = this.state.w3 ^ this.state.w156;
    this.state.w184 = this.state.w156 ^ this.state.w184;
    this.state.w156 = this.state.w132 & this.state.w14;
    this.state.w156 = this.state.w18 ^ this.state.w156;
    this.state.w156 = this.state.w30 | this.state.w156;
    this.state.w156 = this.state.w125 ^ this.state.w156;
    this.state.w141 = this.state.w132 & (~this.state.w141);
    this.state.w141 = this.state.w48 ^ this.state.w141;
    this.state.w141 = this.state.w30 | this.state.w141;
    this.state.w48 = this.state.w132 & this.state.w104;
    this.state.w48 = this.state.w104 ^ this.state.w48;
    this.state.w125 = this.state.w48 & (~this.state.w30);
    this.state.w125 = this.state.w48 ^ this.state.w125;
    this.state.w125 = this.state.w125 | this.state.w38;
    // w48 = w132 & ~w93 is read by the w108 and w36 products below and again by a later w162
    // update, so those uses must come before w48 is reassigned.
    this.state.w48 = this.state.w132 & (~this.state.w93);
    this.state.w18 = this.state.w108 & this.state.w48;
    this.state.w3 = this.state.w48 ^ this.state.w108;
    this.state.w3 = this.state.w3 & this.state.w36;
    this.state.w3 = this.state.w3 & (~this.state.w187);
    this.state.w158 = this.state.w48 & this.state.w36;
    this.state.w162 = this.state.w132 & (~this.state.w162);
    this.state.w162 = this.state.w137 ^ this.state.w162;
    this.state.w17 = this.state.w162 ^ this.state.w17;
    this.state.w125 = this.state.w17 ^ this.state.w125;
    // w112 receives the w17/w125 term. It then joins w41, w11 and w134 in the gates that build
    // w138, w72, w183, w60, w122, w125, w160, w137 and w19, which w117 selects later.
    this.state.w112 = this.state.w125 ^ this.state.w112;
    this.state.w125 = this.state.w41 ^ this.state.w112;
    this.state.w17 = this.state.w125 ^ this.state.w11;
    this.state.w17 = this.state.w17 | this.state.w134;
    this.state.w162 = this.state.w11 & (~this.state.w125);
    this.state.w137 = this.state.w11 & (~this.state.w125);
    this.state.w137 = this.state.w125 ^ this.state.w137;
    this.state.w137 = this.state.w137 | this.state.w134;
    this.state.w19 = this.state.w112 & (~this.state.w41);
    this.state.w138 = this.state.w19 ^ this.state.w138;
    this.state.w138 = this.state.w134 & this.state.w138;
    this.state.w138 = this.state.w114 ^ this.state.w138;
    this.state.w72 = this.state.w112 & (~this.state.w19);
    this.state.w72 = this.state.w11 & (~this.state.w72);
    this.state.w72 = this.state.w19 ^ this.state.w72;
    this.state.w72 = this.state.w72 | this.state.w134;
    this.state.w183 = this.state.w11 & this.state.w19;
    this.state.w183 = this.state.w183 & (~this.state.w134);
    this.state.w60 = this.state.w19 & (~this.state.w134);
    this.state.w60 = this.state.w11 ^ this.state.w60;
    this.state.w167 = this.state.w19 ^ this.state.w11;
    this.state.w122 = this.state.w167 | this.state.w134;
    this.state.w122 = this.state.w114 ^ this.state.w122;
    this.state.w114 = this.state.w11 & (~this.state.w19);
    this.state.w114 = this.state.w125 ^ this.state.w114;
    this.state.w125 = this.state.w114 | this.state.w134;
    this.state.w114 = this.state.w114 ^ this.state.w134;
    // w8 = w41 & ~w112, so w162 = w112 | w8 equals w112 | w41.
    this.state.w8 = this.state.w41 & (~this.state.w112);
    this.state.w162 = this.state.w8 ^ this.state.w162;
    this.state.w44 = this.state.w162 ^ this.state.w44;
    this.state.w162 = this.state.w112 | this.state.w8;
    this.state.w85 = this.state.w11 & this.state.w162;
    this.state.w85 = this.state.w8 ^ this.state.w85;
    this.state.w179 = this.state.w134 & this.state.w162;
    this.state.w179 = this.state.w167 ^ this.state.w179;
    this.state.w167 = this.state.w11 & this.state.w162;
    this.state.w167 = this.state.w19 ^ this.state.w167;
    this.state.w167 = this.state.w167 ^ this.state.w134;
    this.state.w160 = this.state.w11 & this.state.w162;
    this.state.w160 = this.state.w112 ^ this.state.w160;
    this.state.w160 = this.state.w160 | this.state.w134;
    this.state.w8 = this.state.w11 & this.state.w8;
    this.state.w8 = this.state.w19 ^ this.state.w8;
    this.state.w160 = this.state.w8 ^ this.state.w160;
    this.state.w8 = this.state.w11 & this.state.w112;
    this.state.w72 = this.state.w8 ^ this.state.w72;
    this.state.w8 = this.state.w11 & this.state.w112;
    this.state.w19 = this.state.w41 & this.state.w112;
    this.state.w8 = this.state.w19 ^ this.state.w8;
    this.state.w137 = this.state.w8 ^ this.state.w137;
    this.state.w19 = this.state.w19 ^ this.state.w11;
    this.state.w125 = this.state.w19 ^ this.state.w125;
    this.state.w19 = this.state.w112 | this.state.w41;
    this.state.w19 = this.state.w11 & (~this.state.w19);
    this.state.w19 = this.state.w162 ^ this.state.w19;
    this.state.w19 = this.state.w19 & (~this.state.w134);
    this.state.w19 = this.state.w85 ^ this.state.w19;
    // A group of w132, w93 and w108 products, masked by w36, w187 and w140, settles w3 and folds
    // it into w117. w96 is started here and is read again when w55 is formed.
    this.state.w96 = this.state.w132 & (~this.state.w96);
    this.state.w96 = this.state.w98 ^ this.state.w96;
    this.state.w96 = this.state.w96 & (~this.state.w30);
    this.state.w98 = this.state.w93 ^ this.state.w132;
    this.state.w158 = this.state.w98 ^ this.state.w158;
    this.state.w158 = this.state.w187 | this.state.w158;
    this.state.w85 = this.state.w108 & this.state.w132;
    this.state.w162 = this.state.w93 & this.state.w132;
    this.state.w85 = this.state.w162 ^ this.state.w85;
    this.state.w85 = this.state.w36 | this.state.w85;
    this.state.w8 = this.state.w108 & (~this.state.w162);
    this.state.w8 = this.state.w162 ^ this.state.w8;
    this.state.w8 = this.state.w8 & (~this.state.w187);
    this.state.w153 = this.state.w108 & (~this.state.w162);
    this.state.w153 = this.state.w48 ^ this.state.w153;
    this.state.w153 = this.state.w153 & (~this.state.w36);
    this.state.w133 = this.state.w108 & (~this.state.w162);
    this.state.w133 = this.state.w132 ^ this.state.w133;
    this.state.w153 = this.state.w133 ^ this.state.w153;
    this.state.w3 = this.state.w153 ^ this.state.w3;
    this.state.w3 = this.state.w140 | this.state.w3;
    this.state.w153 = this.state.w108 & this.state.w162;
    this.state.w153 = this.state.w48 ^ this.state.w153;
    this.state.w153 = this.state.w153 & (~this.state.w36);
    this.state.w133 = this.state.w132 & (~this.state.w162);
    this.state.w133 = this.state.w108 & (~this.state.w133);
    this.state.w150 = this.state.w108 & this.state.w162;
    this.state.w150 = this.state.w36 | this.state.w150;
    this.state.w150 = this.state.w98 ^ this.state.w150;
    this.state.w8 = this.state.w150 ^ this.state.w8;
    this.state.w3 = this.state.w8 ^ this.state.w3;
    this.state.w117 = this.state.w3 ^ this.state.w117;
    // With w117 final, the held w83/w97 and w11/w41/w112 products are selected by w117 and then
    // masked by w67 or w161. For example, (w117 & w52) ^ w168 followed by w67 | ... gives 1 in
    // every lane where w67 is 1.
    this.state.w52 = this.state.w117 & this.state.w52;
    this.state.w52 = this.state.w168 ^ this.state.w52;
    this.state.w52 = this.state.w67 | this.state.w52;
    this.state.w3 = this.state.w117 & (~this.state.w168);
    this.state.w3 = this.state.w168 ^ this.state.w3;
    this.state.w8 = this.state.w67 | this.state.w3;
    this.state.w150 = this.state.w117 & (~this.state.w168);
    this.state.w98 = this.state.w117 & this.state.w168;
    this.state.w98 = this.state.w83 ^ this.state.w98;
    this.state.w72 = this.state.w117 & this.state.w72;
    this.state.w72 = this.state.w125 ^ this.state.w72;
    this.state.w125 = this.state.w117 & this.state.w97;
    this.state.w125 = this.state.w74 ^ this.state.w125;
    this.state.w146 = this.state.w67 | this.state.w125;
    this.state.w126 = this.state.w67 | this.state.w125;
    this.state.w65 = this.state.w117 & this.state.w74;
    this.state.w128 = this.state.w65 ^ this.state.w128;
    this.state.w65 = this.state.w117 & this.state.w49;
    this.state.w143 = this.state.w117 & this.state.w97;
    this.state.w143 = this.state.w143 & (~this.state.w67);
    this.state.w143 = this.state.w98 ^ this.state.w143;
    this.state.w17 = this.state.w117 & (~this.state.w17);
    this.state.w17 = this.state.w60 ^ this.state.w17;
    this.state.w17 = this.state.w161 & this.state.w17;
    this.state.w49 = this.state.w49 ^ this.state.w117;
    this.state.w49 = this.state.w67 | this.state.w49;
    this.state.w49 = this.state.w3 ^ this.state.w49;
    this.state.w3 = this.state.w117 & this.state.w168;
    this.state.w3 = this.state.w168 ^ this.state.w3;
    this.state.w3 = this.state.w3 & (~this.state.w67);
    this.state.w60 = this.state.w67 & (~this.state.w117);
    this.state.w168 = this.state.w117 & this.state.w168;
    this.state.w168 = this.state.w97 ^ this.state.w168;
    this.state.w168 = this.state.w67 | this.state.w168;
    this.state.w98 = this.state.w117 & (~this.state.w97);
    this.state.w98 = this.state.w83 ^ this.state.w98;
    this.state.w90 = this.state.w98 & this.state.w67;
    this.state.w90 = this.state.w125 ^ this.state.w90;
    this.state.w126 = this.state.w98 ^ this.state.w126;
    this.state.w163 = this.state.w117 & this.state.w163;
    this.state.w163 = this.state.w144 ^ this.state.w163;
    this.state.w146 = this.state.w163 ^ this.state.w146;
    this.state.w163 = this.state.w117 & (~this.state.w83);
    this.state.w163 = this.state.w97 ^ this.state.w163;
    this.state.w168 = this.state.w163 ^ this.state.w168;
    this.state.w160 = this.state.w117 & (~this.state.w160);
    this.state.w160 = this.state.w19 ^ this.state.w160;
    this.state.w163 = this.state.w117 & (~this.state.w97);
    this.state.w163 = this.state.w144 ^ this.state.w163;
    this.state.w183 = this.state.w117 & (~this.state.w183);
    this.state.w183 = this.state.w114 ^ this.state.w183;
    this.state.w17 = this.state.w183 ^ this.state.w17;
    // w14 collects the w183/w17 term, and w17 is reused right after.
    this.state.w14 = this.state.w17 ^ this.state.w14;
    this.state.w17 = this.state.w117 & (~this.state.w74);
    this.state.w17 = this.state.w181 ^ this.state.w17;
    this.state.w17 = this.state.w67 | this.state.w17;
    this.state.w17 = this.state.w163 ^ this.state.w17;
    this.state.w163 = this.state.w117 & this.state.w97;
    this.state.w163 = this.state.w97 ^ this.state.w163;
    this.state.w8 = this.state.w163 ^ this.state.w8;
    this.state.w167 = this.state.w167 | this.state.w117;
    this.state.w167 = this.state.w19 ^ this.state.w167;
    this.state.w137 = this.state.w117 & (~this.state.w137);
    this.state.w137 = this.state.w138 ^ this.state.w137;
    this.state.w137 = this.state.w137 & this.state.w161;
    this.state.w137 = this.state.w72 ^ this.state.w137;
    // w105 is updated here. It served as a mask earlier, so those gates used the value it had
    // before this point.
    this.state.w105 = this.state.w137 ^ this.state.w105;
    this.state.w44 = this.state.w117 & this.state.w44;
    this.state.w44 = this.state.w154 ^ this.state.w44;
    this.state.w44 = this.state.w161 & (~this.state.w44);
    this.state.w44 = this.state.w160 ^ this.state.w44;
    // w44 is XORed with w76, and w160 takes its complement, so w160 and w44 differ in every bit.
    // The same pairing follows with w122, after its XOR with w36, and w167.
    this.state.w44 = this.state.w44 ^ this.state.w76;
    this.state.w160 = ~this.state.w44;
    this.state.w122 = this.state.w117 & (~this.state.w122);
    this.state.w122 = this.state.w179 ^ this.state.w122;
    this.state.w122 = this.state.w161 & (~this.state.w122);
    this.state.w122 = this.state.w167 ^ this.state.w122;
    this.state.w122 = this.state.w122 ^ this.state.w36;
    this.state.w167 = ~this.state.w122;
    this.state.w74 = this.state.w74 ^ this.state.w117;
    this.state.w52 = this.state.w74 ^ this.state.w52;
    // Terms driven by w132, w187, w27 and w38 are folded into w51. w51 then masks w56 in the two
    // copies w141 and w166, which are changed separately later.
    this.state.w147 = this.state.w132 & this.state.w147;
    this.state.w147 = this.state.w187 ^ this.state.w147;
    this.state.w141 = this.state.w147 ^ this.state.w141;
    this.state.w141 = this.state.w38 | this.state.w141;
    this.state.w147 = this.state.w108 & this.state.w132;
    this.state.w147 = this.state.w132 ^ this.state.w147;
    this.state.w147 = this.state.w147 & (~this.state.w36);
    this.state.w147 = this.state.w93 ^ this.state.w147;
    this.state.w147 = this.state.w187 | this.state.w147;
    this.state.w74 = this.state.w108 & (~this.state.w132);
    this.state.w74 = this.state.w74 & (~this.state.w36);
    this.state.w0 = this.state.w132 & (~this.state.w0);
    this.state.w0 = this.state.w27 ^ this.state.w0;
    this.state.w166 = this.state.w0 ^ this.state.w166;
    this.state.w141 = this.state.w166 ^ this.state.w141;
    this.state.w51 = this.state.w141 ^ this.state.w51;
    this.state.w141 = this.state.w51 & (~this.state.w56);
    this.state.w166 = this.state.w51 & (~this.state.w56);
    this.state.w73 = this.state.w132 & (~this.state.w73);
    this.state.w73 = this.state.w104 ^ this.state.w73;
    this.state.w73 = this.state.w73 & (~this.state.w30);
    this.state.w130 = this.state.w132 & (~this.state.w130);
    this.state.w130 = this.state.w57 ^ this.state.w130;
    this.state.w96 = this.state.w130 ^ this.state.w96;
    this.state.w96 = this.state.w96 & (~this.state.w38);
    this.state.w96 = this.state.w184 ^ this.state.w96;
    // Once w55 is finished it selects the held w63-level terms. w124 gets one term and w174 holds
    // its complement. w64 is XORed with w187 and w82 holds its complement. w86 is updated and
    // complemented into w178, and w10 takes the last term.
    this.state.w55 = this.state.w96 ^ this.state.w55;
    this.state.w174 = this.state.w55 & (~this.state.w174);
    this.state.w174 = this.state.w182 ^ this.state.w174;
    this.state.w124 = this.state.w174 ^ this.state.w124;
    this.state.w174 = ~this.state.w124;
    this.state.w64 = this.state.w55 & this.state.w64;
    this.state.w64 = this.state.w82 ^ this.state.w64;
    this.state.w64 = this.state.w64 ^ this.state.w187;
    this.state.w82 = ~this.state.w64;
    this.state.w178 = this.state.w55 & (~this.state.w178);
    this.state.w178 = this.state.w111 ^ this.state.w178;
    this.state.w86 = this.state.w178 ^ this.state.w86;
    this.state.w178 = ~this.state.w86;
    this.state.w99 = this.state.w55 & this.state.w99;
    this.state.w99 = this.state.w142 ^ this.state.w99;
    this.state.w10 = this.state.w99 ^ this.state.w10;
    // w99 is first w132 ^ w108, for w85, and is then redefined as w93 | w132 for the products
    // below. Masks by w36, w187 and w140 lead to the term folded into w5.
    this.state.w99 = this.state.w132 ^ this.state.w108;
    this.state.w85 = this.state.w99 ^ this.state.w85;
    this.state.w99 = this.state.w93 | this.state.w132;
    this.state.w142 = this.state.w108 & (~this.state.w99);
    this.state.w142 = this.state.w162 ^ this.state.w142;
    this.state.w162 = this.state.w108 & this.state.w99;
    this.state.w162 = this.state.w99 ^ this.state.w162;
    this.state.w162 = this.state.w36 | this.state.w162;
    this.state.w162 = this.state.w142 ^ this.state.w162;
    this.state.w18 = this.state.w99 ^ this.state.w18;
    this.state.w18 = this.state.w18 & (~this.state.w187);
    this.state.w18 = this.state.w162 ^ this.state.w18;
    this.state.w162 = this.state.w108 & (~this.state.w99);
    this.state.w162 = this.state.w93 ^ this.state.w162;
    this.state.w162 = this.state.w162 & (~this.state.w36);
    this.state.w162 = this.state.w180 ^ this.state.w162;
    this.state.w158 = this.state.w162 ^ this.state.w158;
    this.state.w162 = this.state.w108 & (~this.state.w99);
    this.state.w162 = this.state.w48 ^ this.state.w162;
    this.state.w162 = this.state.w162 & this.state.w36;
    this.state.w162 = this.state.w93 ^ this.state.w162;
    this.state.w147 = this.state.w162 ^ this.state.w147;
    this.state.w147 = this.state.w147 | this.state.w140;
    this.state.w147 = this.state.w18 ^ this.state.w147;
    // w5 changes a second time. The gates below rebuild products of it with w84, w56, w51 and w21,
    // reusing many fields that now hold unrelated values.
    this.state.w5 = this.state.w147 ^ this.state.w5;
    this.state.w147 = this.state.w5 & (~this.state.w84);
    this.state.w18 = this.state.w5 & (~this.state.w56);
    this.state.w162 = this.state.w5 & (~this.state.w18);
    this.state.w162 = this.state.w51 & (~this.state.w162);
    this.state.w166 = this.state.w18 ^ this.state.w166;
    this.state.w48 = this.state.w18 ^ this.state.w51;
    this.state.w180 = this.state.w51 & this.state.w18;
    this.state.w142 = this.state.w51 & this.state.w18;
    this.state.w111 = this.state.w5 & (~this.state.w84);
    this.state.w111 = this.state.w21 ^ this.state.w111;
    this.state.w182 = this.state.w5 & (~this.state.w21);
    this.state.w96 = this.state.w5 ^ this.state.w21;
    this.state.w184 = this.state.w84 | this.state.w96;
    this.state.w130 = this.state.w96 & (~this.state.w84);
    this.state.w57 = this.state.w84 | this.state.w96;
    this.state.w104 = this.state.w96 & (~this.state.w84);
    this.state.w0 = this.state.w51 & this.state.w5;
    this.state.w179 = this.state.w51 & (~this.state.w5);
    this.state.w154 = this.state.w84 | this.state.w5;
    this.state.w154 = this.state.w96 ^ this.state.w154;
    this.state.w96 = this.state.w21 | this.state.w5;
    this.state.w137 = this.state.w84 | this.state.w96;
    this.state.w96 = this.state.w96 & (~this.state.w21);
    this.state.w72 = this.state.w84 | this.state.w96;
    this.state.w137 = this.state.w96 ^ this.state.w137;
    this.state.w96 = this.state.w51 & this.state.w5;
    this.state.w138 = this.state.w51 & (~this.state.w5);
    this.state.w19 = this.state.w56 | this.state.w5;
    this.state.w163 = this.state.w19 ^ this.state.w51;
    this.state.w181 = this.state.w51 & (~this.state.w19);
    this.state.w181 = this.state.w56 ^ this.state.w181;
    this.state.w183 = this.state.w51 & (~this.state.w19);
    this.state.w141 = this.state.w19 ^ this.state.w141;
    this.state.w141 = this.state.w97 & (~this.state.w141);
    this.state.w19 = this.state.w51 & (~this.state.w5);
    this.state.w19 = this.state.w18 ^ this.state.w19;
    // w114 = w5 & w21, so w21 & ~w114 equals w21 & ~w5. For w5 = 1100 and w21 = 1010 this gives
    // 1000 and then 0010.
    this.state.w114 = this.state.w5 & this.state.w21;
    this.state.w144 = this.state.w21 & (~this.state.w114);
    this.state.w184 = this.state.w144 ^ this.state.w184;
    this.state.w104 = this.state.w144 ^ this.state.w104;
    this.state.w98 = this.state.w84 | this.state.w144;
    this.state.w98 = this.state.w144 ^ this.state.w98;
    this.state.w139 = this.state.w114 ^ this.state.w139;
    this.state.w114 = this.state.w56 & (~this.state.w5);
    this.state.w144 = this.state.w51 & (~this.state.w114);
    this.state.w162 = this.state.w114 ^ this.state.w162;
    this.state.w96 = this.state.w114 ^ this.state.w96;
    this.state.w142 = this.state.w114 ^ this.state.w142;
    this.state.w125 = this.state.w114 | this.state.w5;
    this.state.w180 = this.state.w125 ^ this.state.w180;
    this.state.w144 = this.state.w125 ^ this.state.w144;
    this.state.w144 = this.state.w97 & this.state.w144;
    this.state.w125 = this.state.w51 & (~this.state.w114);
    this.state.w125 = this.state.w114 ^ this.state.w125;
    this.state.w70 = this.state.w51 & this.state.w114;
    this.state.w70 = this.state.w18 ^ this.state.w70;
    this.state.w138 = this.state.w114 ^ this.state.w138;
    this.state.w157 = this.state.w114 ^ this.state.w51;
    this.state.w88 = this.state.w51 & this.state.w5;
    this.state.w88 = this.state.w56 ^ this.state.w88;
    this.state.w87 = this.state.w56 ^ this.state.w5;
    this.state.w43 = this.state.w51 & this.state.w87;
    this.state.w43 = this.state.w56 ^ this.state.w43;
    this.state.w92 = this.state.w87 ^ this.state.w51;
    this.state.w179 = this.state.w87 ^ this.state.w179;
    this.state.w87 = this.state.w21 & (~this.state.w5);
    this.state.w147 = this.state.w87 ^ this.state.w147;
    this.state.w69 = this.state.w5 ^ this.state.w84;
    // w99 & ~w132 is (w93 | w132) & ~w132, which is w93 & ~w132. It widens w36, and the following
    // masked terms make the value folded into w115.
    this.state.w99 = this.state.w99 & (~this.state.w132);
    this.state.w36 = this.state.w36 | this.state.w99;
    this.state.w36 = this.state.w133 ^ this.state.w36;
    this.state.w36 = this.state.w36 & (~this.state.w187);
    this.state.w133 = this.state.w108 & (~this.state.w132);
    this.state.w133 = this.state.w132 ^ this.state.w133;
    this.state.w153 = this.state.w133 ^ this.state.w153;
    this.state.w36 = this.state.w153 ^ this.state.w36;
    this.state.w36 = this.state.w36 & (~this.state.w140);
    this.state.w36 = this.state.w158 ^ this.state.w36;
    this.state.w115 = this.state.w36 ^ this.state.w115;
    // Products of w89 and w115 are formed here, and several fields repeat the same value so each
    // can be changed separately later. (w89 & ~w115) ^ w89 equals w89 & w115: w89 = 1100 and w115
    // = 1010 give 0100 ^ 1100 = 1000.
    this.state.w36 = this.state.w89 & (~this.state.w115);
    this.state.w158 = this.state.w89 ^ this.state.w115;
    this.state.w153 = this.state.w115 | this.state.w89;
    this.state.w133 = this.state.w89 & (~this.state.w115);
    this.state.w118 = this.state.w115 | this.state.w89;
    this.state.w109 = this.state.w89 & (~this.state.w115);
    this.state.w35 = this.state.w89 & (~this.state.w115);
    this.state.w35 = this.state.w89 ^ this.state.w35;
    this.state.w35 = this.state.w35 & this.state.w112;
    this.state.w35 = this.state.w134 & (~this.state.w35);
    // w73 collects the w78, w38 and w156 terms and is folded into w29. w29 then masks the held
    // products of w7, w37, w71, w101 and w172, with w45 and w53 as further masks.
    this.state.w78 = this.state.w132 & (~this.state.w78);
    this.state.w78 = this.state.w27 ^ this.state.w78;
    this.state.w73 = this.state.w78 ^ this.state.w73;
    this.state.w73 = this.state.w73 | this.state.w38;
    this.state.w73 = this.state.w156 ^ this.state.w73;
    this.state.w29 = this.state.w73 ^ this.state.w29;
    // Many terms below take the form (w53 & x) ^ y or (w53 & ~x) ^ y, with w45 as the inner mask.
    // w73, for instance, is narrowed by w29, XORed with w37 and widened by w45 before it later
    // receives w98.
    this.state.w73 = this.state.w71 & (~this.state.w29);
    this.state.w73 = this.state.w37 ^ this.state.w73;
    this.state.w73 = this.state.w45 | this.state.w73;
    this.state.w156 = this.state.w172 & (~this.state.w29);
    this.state.w156 = this.state.w172 ^ this.state.w156;
    this.state.w78 = this.state.w156 & (~this.state.w45);
    this.state.w182 = this.state.w182 & this.state.w29;
    this.state.w182 = this.state.w98 ^ this.state.w182;
    this.state.w182 = this.state.w37 & this.state.w182;
    this.state.w27 = this.state.w29 | this.state.w71;
    this.state.w27 = this.state.w7 ^ this.state.w27;
    this.state.w27 = this.state.w45 & (~this.state.w27);
    this.state.w130 = this.state.w29 & (~this.state.w130);
    this.state.w130 = this.state.w137 ^ this.state.w130;
    this.state.w137 = this.state.w101 & (~this.state.w29);
    this.state.w151 = this.state.w29 | this.state.w37;
    this.state.w151 = this.state.w37 ^ this.state.w151;
    this.state.w78 = this.state.w151 ^ this.state.w78;
    this.state.w148 = this.state.w151 ^ this.state.w148;
    this.state.w148 = this.state.w53 & (~this.state.w148);
    this.state.w148 = this.state.w78 ^ this.state.w148;
    this.state.w151 = this.state.w151 & (~this.state.w45);
    this.state.w78 = this.state.w29 | this.state.w7;
    this.state.w110 = this.state.w45 & (~this.state.w78);
    this.state.w110 = this.state.w101 ^ this.state.w110;
    this.state.w110 = this.state.w53 & this.state.w110;
    this.state.w13 = this.state.w45 & (~this.state.w78);
    this.state.w13 = this.state.w137 ^ this.state.w13;
    this.state.w110 = this.state.w13 ^ this.state.w110;
    this.state.w78 = this.state.w45 & (~this.state.w78);
    this.state.w78 = this.state.w37 ^ this.state.w78;
    this.state.w78 = this.state.w53 & (~this.state.w78);
    this.state.w68 = this.state.w29 | this.state.w68;
    this.state.w68 = this.state.w71 ^ this.state.w68;
    this.state.w127 = this.state.w68 ^ this.state.w127;
    this.state.w78 = this.state.w127 ^ this.state.w78;
    // w127 is rebuilt as w175 ^ w29 after its earlier value was consumed into w78. w175 still
    // holds w7 ^ w37 here and is only changed further down.
    this.state.w127 = this.state.w175 ^ this.state.w29;
    this.state.w151 = this.state.w127 ^ this.state.w151;
    this.state.w184 = this.state.w184 & (~this.state.w29);
    this.state.w184 = this.state.w98 ^ this.state.w184;
    this.state.w184 = this.state.w37 & (~this.state.w184);
    this.state.w98 = this.state.w94 & (~this.state.w29);
    this.state.w98 = this.state.w172 ^ this.state.w98;
    this.state.w102 = this.state.w98 ^ this.state.w102;
    this.state.w102 = this.state.w53 & this.state.w102;
    this.state.w73 = this.state.w98 ^ this.state.w73;
    this.state.w94 = this.state.w94 & (~this.state.w29);
    this.state.w94 = this.state.w45 & (~this.state.w94);
    this.state.w94 = this.state.w127 ^ this.state.w94;
    this.state.w111 = this.state.w29 & this.state.w111;
    this.state.w111 = this.state.w69 ^ this.state.w111;
    this.state.w69 = this.state.w45 | this.state.w29;
    this.state.w102 = this.state.w69 ^ this.state.w102;
    this.state.w57 = this.state.w29 | this.state.w57;
    this.state.w57 = this.state.w87 ^ this.state.w57;
    this.state.w57 = this.state.w37 & this.state.w57;
    this.state.w57 = this.state.w111 ^ this.state.w57;
    this.state.w87 = this.state.w29 & this.state.w87;
    this.state.w87 = this.state.w72 ^ this.state.w87;
    this.state.w87 = this.state.w37 & (~this.state.w87);
    this.state.w87 = this.state.w130 ^ this.state.w87;
    this.state.w130 = this.state.w172 & (~this.state.w29);
    this.state.w130 = this.state.w175 ^ this.state.w130;
    this.state.w130 = this.state.w130 & (~this.state.w45);
    this.state.w130 = this.state.w156 ^ this.state.w130;
    this.state.w130 = this.state.w53 & (~this.state.w130);
    this.state.w147 = this.state.w29 & this.state.w147;
    this.state.w147 = this.state.w154 ^ this.state.w147;
    this.state.w184 = this.state.w147 ^ this.state.w184;
    this.state.w104 = this.state.w29 & (~this.state.w104);
    this.state.w104 = this.state.w139 ^ this.state.w104;
    this.state.w182 = this.state.w104 ^ this.state.w182;
    this.state.w104 = this.state.w71 & (~this.state.w29);
    this.state.w104 = this.state.w101 ^ this.state.w104;
    this.state.w104 = this.state.w104 & (~this.state.w45);
    this.state.w104 = this.state.w127 ^ this.state.w104;
    this.state.w130 = this.state.w104 ^ this.state.w130;
    this.state.w175 = this.state.w29 | this.state.w175;
    this.state.w175 = this.state.w71 ^ this.state.w175;
    this.state.w27 = this.state.w175 ^ this.state.w27;
    this.state.w27 = this.state.w53 & (~this.state.w27);
    this.state.w27 = this.state.w151 ^ this.state.w27;
    this.state.w151 = this.state.w7 & (~this.state.w29);
    this.state.w151 = this.state.w7 ^ this.state.w151;
    this.state.w151 = this.state.w151 & (~this.state.w45);
    this.state.w151 = this.state.w29 ^ this.state.w151;
    this.state.w151 = this.state.w53 & this.state.w151;
    this.state.w151 = this.state.w73 ^ this.state.w151;
    // w172 is narrowed in place to w172 & ~w29 and then & w45, inverted under w53 and XORed with
    // w94, which was computed just above.
    this.state.w172 = this.state.w172 & (~this.state.w29);
    this.state.w172 = this.state.w172 & this.state.w45;
    this.state.w172 = this.state.w53 & (~this.state.w172);
    this.state.w172 = this.state.w94 ^ this.state.w172;
    // w94 is redefined as w108 & w93 & ~w132. It feeds both w185 and w74, and their XOR is folded
    // into w23.
    this.state.w94 = this.state.w93 & (~this.state.w132);
    this.state.w94 = this.state.w108 & this.state.w94;
    this.state.w185 = this.state.w94 ^ this.state.w185;
    this.state.w185 = this.state.w187 | this.state.w185;
    this.state.w185 = this.state.w99 ^ this.state.w185;
    this.state.w185 = this.state.w185 & (~this.state.w140);
    this.state.w74 = this.state.w94 ^ this.state.w74;
    this.state.w74 = this.state.w187 | this.state.w74;
    this.state.w74 = this.state.w85 ^ this.state.w74;
    this.state.w185 = this.state.w74 ^ this.state.w185;
    this.state.w23 = this.state.w185 ^ this.state.w23;
    // The last step keeps w33 only in lanes where w91 was 0 and stores the result in w91. For w33
    // = 1100 and w91 = 1010 it gives 0100.
    this.state.w91 = this.state.w33 & (~this.state.w91);
  }
}
