/*
 * Applies one fixed, branch-free boolean circuit to the numbered words of a shared CipherState,
 * using only AND, OR, XOR and AND-NOT. Because every operation is bitwise, each bit position of
 * the words is evaluated independently, so one call runs the same circuit once per bit in
 * parallel. processBlock ignores both byte arrays; its only effect is on the state object given to
 * the constructor, and any other holder of that object sees the changes. The steps run in a strict
 * order: many words serve as scratch and are overwritten once their earlier value has been read,
 * so moving a step changes what later steps see. A recurring pattern builds an intermediate in
 * scratch words, then folds it into a longer-lived word with XOR.
 */
package crypto;

/**
 * Updates the words of the shared cipher state with a fixed bitsliced boolean
 * circuit. The byte arrays passed to {@link #processBlock} are not used.
 */
final class BitslicedSbox implements BlockTransform {

  /**
   * Held by reference and never reassigned. Every read and write in processBlock goes straight to
   * this object's fields, so the circuit's inputs are whatever values those fields hold when
   * processBlock is called, and its results stay there after it returns.
   */
  final CipherState state;

  /**
   * Stores the reference without a check. A null state is only noticed as a NullPointerException
   * on the first field access inside processBlock.
   */
  BitslicedSbox(CipherState state) {
    this.state = state;
  }

  /**
   * Ignores src and dest entirely, so they may be null or of any length. The work is one straight
   * pass over state with no loops or branches, so every call costs the same. A second call starts
   * from the words this call left behind, including the leftover scratch words.
   */
  @Override
  public final void processBlock(byte[] src, byte[] dest) {
    // Builds a value from x34, x139, x105 and x69 and passes it through x64 into x45 by XOR. This
    // has to happen before x64 and x67 are reused as scratch just below, and before x34, x139,
    // x105 and x69 are themselves rewritten further down.
    state.x67 &= ~state.x34;
    state.x67 ^= state.x139;
    state.x67 |= state.x105;
    state.x67 ^= state.x69;
    state.x64 ^= state.x67;
    state.x45 ^= state.x64;
    // Same shape for x43: x114 is mixed by OR and XOR, then XORed into x96, masked by x10 and
    // folded into x43. x10 is only updated much later, so this step uses its incoming value.
    state.x114 |= state.x2;
    state.x114 ^= state.x94;
    state.x114 |= state.x34;
    state.x114 ^= state.x152;
    state.x96 ^= state.x114;
    state.x96 &= state.x10;
    state.x96 ^= state.x141;
    state.x43 ^= state.x96;
    // Updates x30 before its many reads below, so they all see x30 combined with x78 ^ x116. Per
    // bit: x78=1 with x116=1 gives x78=0 and leaves x30 unchanged, while x78=1 with x116=0 flips
    // x30.
    state.x78 ^= state.x116;
    state.x30 ^= state.x78;
    // From here x78, x116, x96, x141, x114, x152, x94, x64 and x67 become scratch derived from
    // x30, x0, x62 and x54; their earlier values were all consumed above. Example for one bit with
    // x30=1, x0=1, x62=1: x78=1, so x116=0 and x96=1.
    state.x78 = state.x30 & state.x0;
    state.x116 = state.x62 & ~state.x78;
    state.x96 = state.x62 & state.x78;
    state.x141 = state.x62 & state.x78;
    state.x141 = state.x54 & ~state.x141;
    state.x114 = state.x54 & state.x78;
    state.x152 = state.x0 & ~state.x78;
    // x62 & ~x152 is stored into x94, x64, x67 and finally into x152 itself. The self-assignment
    // comes last because the three copies need the old x152.
    state.x94 = state.x62 & ~state.x152;
    state.x64 = state.x62 & ~state.x152;
    state.x64 ^= state.x30;
    state.x67 = state.x62 & ~state.x152;
    state.x67 ^= state.x78;
    state.x67 |= state.x54;
    state.x152 = state.x62 & ~state.x152;

    // x69 and x139 mix x30 with x160, x163, x38, x108, x6 and x59, all read before any of those
    // words is overwritten later. x69 feeds x139 first and is then rebuilt from x160 and x59. The
    // finished x139 is read again when x96 is completed.
    state.x69 = state.x30 | state.x160;
    state.x69 ^= state.x163;
    state.x69 ^= state.x38;
    state.x139 = state.x108 & ~state.x30;
    state.x139 &= state.x38;
    state.x139 ^= state.x163;
    state.x139 &= ~state.x6;
    state.x139 ^= state.x69;
    state.x69 = state.x160 & ~state.x30;
    state.x69 ^= state.x59;
    state.x69 &= state.x38;

    // x97 = x30 | x0 is short-lived. x116 is XORed with it before x97 is overwritten with x116 ^
    // x54, so those two steps cannot be swapped.
    state.x97 = state.x30 | state.x0;
    state.x87 = state.x62 & ~state.x97;
    state.x87 ^= state.x97;
    state.x87 = state.x54 & ~state.x87;
    state.x111 = state.x62 & state.x97;
    state.x111 ^= state.x30;
    state.x114 ^= state.x111;
    state.x114 |= state.x38;
    state.x111 &= state.x54;
    state.x162 = state.x97 | state.x54;
    state.x116 ^= state.x97;
    state.x97 = state.x116 ^ state.x54;

    // x18 starts as x30 & ~x0 and is consumed by x152, x130, x96 and x116. Only then is it
    // narrowed to x18 & x62 and XORed with x30 ^ x0, which is held in x97.
    state.x18 = state.x30 & ~state.x0;
    state.x152 ^= state.x18;
    state.x152 &= ~state.x54;
    state.x152 ^= state.x153;
    state.x130 = state.x18 ^ state.x62;
    state.x111 ^= state.x130;
    state.x130 = state.x18 & ~state.x54;
    state.x130 = state.x116 ^ state.x130;
    state.x130 |= state.x38;
    state.x96 ^= state.x18;
    state.x116 = state.x62 & state.x18;
    state.x116 ^= state.x78;
    state.x116 = state.x54 & ~state.x116;
    state.x116 ^= state.x96;
    state.x116 &= ~state.x38;
    state.x116 ^= state.x97;
    state.x18 &= state.x62;
    state.x97 = state.x30 ^ state.x0;
    state.x18 ^= state.x97;
    state.x67 ^= state.x18;
    state.x67 &= ~state.x38;
    state.x96 = state.x62 & state.x97;
    state.x96 ^= state.x78;
    state.x99 = state.x62 & ~state.x97;
    state.x99 ^= state.x78;
    // x60 & ~x30 XOR x60 equals x60 & x30: with x60=1, x30=1 gives 0^1=1 and x30=0 gives 1^1=0.
    // The two XORs with x30 around the AND-NOT of x6 make x6 a selector. Where x6 is 1 the result
    // is x30; where x6 is 0 it is x60 & x30 & x38. x78 keeps x14 & ~result.
    state.x78 = state.x60 & ~state.x30;
    state.x78 ^= state.x60;
    state.x78 &= state.x38;
    state.x78 ^= state.x30;
    state.x78 &= ~state.x6;
    state.x78 ^= state.x30;
    state.x78 = state.x14 & ~state.x78;

    // x147 = x0 & ~x30 mirrors the earlier x30 & ~x0. x62 & x147 is computed into x144 and twice
    // into x99, because x99 is consumed between those uses.
    state.x147 = state.x0 & ~state.x30;
    state.x144 = state.x62 & state.x147;
    state.x66 = state.x54 & ~state.x144;
    state.x66 ^= state.x64;
    state.x66 |= state.x38;
    state.x66 ^= state.x111;
    state.x144 &= state.x54;
    state.x144 ^= state.x99;
    state.x99 = state.x62 & state.x147;
    state.x99 ^= state.x97;
    state.x141 ^= state.x99;
    state.x141 |= state.x38;
    state.x99 = state.x62 & state.x147;
    state.x99 ^= state.x147;
    state.x99 &= state.x54;
    state.x99 ^= state.x18;
    state.x130 ^= state.x99;
    // The finished x130 is masked by x46, combined with x66 and folded into x121. x121 then
    // updates x161 and x76 and seeds x130 as x121 | x157. x121 is not written again in this
    // method, so every later read sees this value.
    state.x130 &= state.x46;
    state.x130 ^= state.x66;
    state.x121 ^= state.x130;
    state.x161 |= state.x121;
    state.x76 &= ~state.x121;
    state.x130 = state.x121 | state.x157;

    state.x66 = state.x54 & state.x147;
    state.x66 ^= state.x153;
    state.x66 &= ~state.x38;
    state.x66 ^= state.x144;
    state.x66 = state.x46 & ~state.x66;
    state.x66 ^= state.x116;
    // x9 takes the XOR of the x66 chain, then drives the next group together with x134, x115 and
    // x89.
    state.x9 ^= state.x66;

    // x9 is split by x134. First comes x9 & x134: its part outside x115 goes to x116 and x144, and
    // it is XORed into x137. Then x66 becomes x9 & ~x134. x137 must absorb the first value before
    // x66 is overwritten.
    state.x66 = state.x9 & state.x134;
    state.x116 = state.x66 & ~state.x115;
    state.x144 = state.x66 & ~state.x115;
    state.x137 ^= state.x66;
    state.x66 = state.x9 & ~state.x134;
    // (x66 & ~x115) ^ x66 leaves x66 & x115. For example, x66=1 with x115=1 gives 0^1=1, and with
    // x115=0 gives 1^1=0.
    state.x153 = state.x66 & ~state.x115;
    state.x153 ^= state.x66;
    state.x99 = state.x66 ^ state.x115;
    state.x18 = state.x89 & ~state.x99;
    state.x97 = state.x89 & state.x99;
    state.x97 ^= state.x137;
    state.x66 &= state.x89;
    state.x66 ^= state.x153;
    state.x153 = state.x134 ^ state.x9;
    state.x137 = state.x153 & ~state.x89;
    state.x151 ^= state.x153;
    state.x111 = state.x89 & state.x151;
    state.x64 = state.x89 & ~state.x151;
    state.x64 ^= state.x9;
    // x74 = x134 | x9, so x74 & ~x9 reduces to x134 & ~x9.
    state.x74 = state.x134 | state.x9;
    state.x124 = state.x74 & ~state.x9;
    state.x143 = state.x89 | state.x124;
    state.x143 ^= state.x99;
    // x164 is first combined with x124. Its copy masked by x89 is XORed with x9 into x124. Only
    // then is x164 itself masked by x89 and mixed with x116 ^ x74.
    state.x164 ^= state.x124;
    state.x124 = state.x164 & state.x89;
    state.x124 ^= state.x9;
    state.x164 &= state.x89;
    state.x116 ^= state.x74;
    state.x164 ^= state.x116;
    state.x86 ^= state.x74;
    state.x86 &= ~state.x89;
    // x116 is rebuilt from x9, x115, x134 and x89 after its previous value went into x164. x151 is
    // reused as x134 & ~x9 and drives x144, x18, x111, x137 and x158 before its own final value is
    // set.
    state.x116 = state.x9 & ~state.x115;
    state.x116 ^= state.x134;
    state.x116 &= ~state.x89;
    state.x116 ^= state.x151;
    state.x151 = state.x134 & ~state.x9;
    state.x144 ^= state.x151;
    state.x18 ^= state.x144;
    state.x144 = state.x151 & ~state.x115;
    state.x144 ^= state.x74;
    state.x111 ^= state.x144;
    state.x137 ^= state.x144;
    state.x151 &= ~state.x115;
    state.x151 ^= state.x9;
    state.x158 ^= state.x151;
    state.x151 = state.x9 ^ state.x115;
    state.x151 |= state.x89;
    state.x151 ^= state.x153;

    // Completes x94 from x147, x54 and x96 and adds it into x67 before x94 is reused.
    state.x94 ^= state.x147;
    state.x94 &= state.x54;
    state.x94 ^= state.x96;
    state.x67 ^= state.x94;
    // x38 acts as a selector: (x126 ^ x30) & ~x38 ^ x126 yields x126 where x38 is 1 and x30 where
    // x38 is 0. The result is then ORed with x6.
    state.x94 = state.x126 ^ state.x30;
    state.x94 &= ~state.x38;
    state.x94 ^= state.x126;
    state.x94 |= state.x6;
    // x126 now holds x60 & ~x30. It feeds x65 and the new x96, which also takes x139 from earlier
    // and the incoming x33.
    state.x126 = state.x60 & ~state.x30;
    state.x65 ^= state.x126;
    state.x65 |= state.x6;
    state.x96 = state.x126 & state.x38;
    state.x96 ^= state.x163;
    state.x96 |= state.x6;
    state.x96 ^= state.x126;
    state.x96 &= state.x14;
    state.x96 ^= state.x139;
    state.x96 ^= state.x33;
    // x96 is the input of the next group, together with x41, x57 and x3. x164 and x158 take their
    // x96 terms here, before x164 is rebuilt later.
    state.x164 &= ~state.x96;
    state.x164 ^= state.x137;
    state.x137 = state.x96 & ~state.x41;
    state.x139 = state.x57 & state.x137;
    state.x137 ^= state.x57;
    state.x13 ^= state.x137;
    state.x158 |= state.x96;
    // x137 = x41 | x96 splits x57 into x163 (inside) and x147 (outside). x128 is read into x153
    // just before it is replaced by x137 & ~x96, which equals x41 & ~x96.
    state.x137 = state.x41 | state.x96;
    state.x126 = state.x57 & ~state.x137;
    state.x126 ^= state.x96;
    state.x126 &= state.x3;
    state.x163 = state.x57 & state.x137;
    state.x147 = state.x57 & ~state.x137;
    state.x153 = state.x3 & ~state.x147;
    state.x153 ^= state.x128;
    state.x128 = state.x137 & ~state.x96;
    state.x144 = state.x137 ^ state.x57;
    state.x74 = state.x3 | state.x144;
    // x131 receives x137 and is folded into x126 before x131 is overwritten with x96 & x41.
    state.x131 ^= state.x137;
    state.x126 ^= state.x131;
    state.x131 = state.x96 & state.x41;
    state.x99 = state.x3 | state.x131;
    state.x100 = state.x131 ^ state.x57;
    state.x100 ^= state.x3;
    state.x138 = state.x96 & ~state.x131;
    state.x139 ^= state.x138;
    state.x72 ^= state.x138;
    state.x72 |= state.x3;
    state.x72 ^= state.x57;
    // x150 takes x138, and x138 then becomes x3 masked by the updated x150. That x150 must reach
    // x155 before x150 is overwritten below.
    state.x150 ^= state.x138;
    state.x138 = state.x3 & ~state.x150;
    // x106 = x41 ^ x96 is used with x57 to build x163, x155 and x150. Only after that is it
    // narrowed to x57 & ~x106 for its own final value.
    state.x106 = state.x41 ^ state.x96;
    state.x163 ^= state.x106;
    state.x163 |= state.x3;
    state.x155 = state.x57 & state.x106;
    state.x155 ^= state.x131;
    state.x155 &= ~state.x3;
    state.x155 ^= state.x150;
    state.x150 = state.x57 & state.x106;
    state.x150 ^= state.x128;
    state.x150 = state.x3 & ~state.x150;
    state.x106 = state.x57 & ~state.x106;
    state.x106 ^= state.x137;
    state.x106 |= state.x3;
    state.x106 ^= state.x147;
    // x79 absorbs x96 and passes it on to x163 and x127. x124, x18, x64, x111 and x86 each take an
    // x96-dependent correction here.
    state.x79 ^= state.x96;
    state.x163 ^= state.x79;
    state.x127 ^= state.x79;
    state.x124 |= state.x96;
    state.x124 ^= state.x66;
    state.x66 = state.x3 & ~state.x96;
    state.x66 ^= state.x139;
    state.x18 &= ~state.x96;
    state.x18 ^= state.x97;
    state.x64 &= ~state.x96;
    state.x64 ^= state.x151;
    state.x151 = state.x57 & ~state.x96;
    state.x151 ^= state.x96;
    state.x150 ^= state.x151;
    state.x151 |= state.x3;
    state.x111 &= ~state.x96;
    state.x111 ^= state.x116;
    state.x86 |= state.x96;
    state.x86 ^= state.x143;

    // x59 is read into x143 before being overwritten with x143 & x38. x71 absorbs this x143 before
    // x143 is rebuilt from x108 and x160.
    state.x143 = state.x75 & ~state.x30;
    state.x143 ^= state.x59;
    state.x59 = state.x143 & state.x38;
    state.x71 ^= state.x143;
    state.x143 = state.x108 & ~state.x30;
    state.x143 ^= state.x160;
    state.x59 ^= state.x143;
    state.x59 |= state.x6;
    state.x75 = state.x75 & ~state.x30;
    state.x75 ^= state.x108;
    state.x75 &= state.x38;
    // x160 is overwritten with x30 ^ x62 only after all its earlier reads. It then flows into
    // x162, x141, x87 and x114, and x114 flows into x11.
    state.x160 = state.x30 ^ state.x62;
    state.x162 ^= state.x160;
    state.x141 ^= state.x162;
    state.x87 ^= state.x160;
    state.x114 ^= state.x87;
    state.x114 = state.x46 & ~state.x114;
    state.x114 ^= state.x67;
    state.x11 ^= state.x114;
    // x114 is reused as (x30 | x60) ^ x92, reading x92 before x92 becomes scratch in a later
    // group.
    state.x114 = state.x30 | state.x60;
    state.x114 ^= state.x92;
    state.x69 ^= state.x114;
    state.x75 ^= state.x114;
    state.x59 ^= state.x75;
    state.x75 = state.x30 | state.x60;
    state.x75 ^= state.x22;
    state.x75 &= ~state.x38;
    state.x75 |= state.x6;
    state.x75 ^= state.x69;
    // Like x78 earlier, x75 ends as x14 AND the complement of the chain. x78 travels on through
    // x94 into x29, and x75 through x108 into x55.
    state.x75 = state.x14 & ~state.x75;

    state.x69 = state.x30 | state.x108;
    state.x69 &= state.x38;
    state.x69 ^= state.x143;
    state.x94 ^= state.x69;

    // x29 takes x78 after x94 is added. x78 is then free and is reused to hold x45 ^ x29.
    state.x78 ^= state.x94;
    state.x29 ^= state.x78;
    state.x78 = state.x45 ^ state.x29;
    state.x95 |= state.x29;
    state.x95 ^= state.x73;
    // x121 splits the new x95 into complementary halves. x73 = x95 & ~x121 is taken first, then
    // x95 becomes x121 & ~x95, so the order matters. Example: x95=1, x121=0 gives x73=1 and x95=0.
    state.x73 = state.x95 & ~state.x121;
    state.x95 = state.x121 & ~state.x95;
    state.x113 &= ~state.x29;
    state.x113 ^= state.x110;
    state.x73 ^= state.x113;
    state.x34 ^= state.x73;
    state.x95 ^= state.x113;
    state.x149 ^= state.x95;
    state.x145 &= ~state.x29;
    state.x145 ^= state.x85;
    // The same complementary split by x121 for x145: x85 takes the part outside x121 before x145
    // is replaced by the part of x121 outside it.
    state.x85 = state.x145 & ~state.x121;
    state.x145 = state.x121 & ~state.x145;
    state.x95 = state.x45 & ~state.x29;
    state.x113 = state.x95 & ~state.x37;
    state.x73 = state.x95 & ~state.x37;
    state.x110 = state.x45 & state.x29;
    state.x94 = state.x29 & ~state.x110;
    state.x69 = state.x37 | state.x94;
    // (x29 | x45) & ~x29 reduces to x45 & ~x29.
    state.x143 = state.x29 | state.x45;
    state.x143 &= ~state.x29;
    state.x107 |= state.x29;
    state.x107 ^= state.x120;
    state.x85 ^= state.x107;
    state.x62 ^= state.x85;
    state.x145 ^= state.x107;
    state.x52 ^= state.x145;
    state.x145 = state.x29 & ~state.x45;

    // x122 absorbs x30. The x68 chain ends in x61, and the following group derives its terms from
    // x61 with x15, x31, x23, x7 and x39.
    state.x122 = state.x30 ^ state.x122;
    state.x68 ^= state.x122;
    state.x68 &= ~state.x38;
    state.x68 ^= state.x152;
    state.x68 &= state.x46;
    state.x68 ^= state.x141;
    state.x61 ^= state.x68;
    state.x68 = state.x31 | state.x61;
    state.x141 = state.x15 & ~state.x61;
    state.x152 = state.x15 & ~state.x61;
    // Leaves x122 = x31 & ~(x15 & x61).
    state.x122 = state.x15 & state.x61;
    state.x122 = state.x31 & ~state.x122;
    state.x133 ^= state.x61;
    state.x107 = state.x61 & ~state.x23;
    state.x85 = state.x15 & state.x107;
    state.x120 = state.x61 & ~state.x107;
    state.x114 = state.x31 & ~state.x120;
    state.x92 = state.x15 & ~state.x107;
    state.x92 ^= state.x107;
    state.x67 = state.x61 & state.x23;
    state.x87 = state.x67 ^ state.x15;
    state.x68 ^= state.x87;
    state.x87 &= state.x31;
    state.x160 = state.x15 & state.x61;
    state.x162 = state.x15 & ~state.x61;
    state.x162 &= state.x31;
    state.x162 ^= state.x140;
    state.x162 = state.x7 & ~state.x162;
    state.x140 = state.x15 & ~state.x61;
    state.x140 ^= state.x107;
    state.x107 = state.x15 & state.x61;
    state.x107 ^= state.x67;
    // (x107 & ~x31) ^ x107 equals x107 & x31, the value just placed in x116. It is then masked by
    // x7 and ORed with x39.
    state.x116 = state.x107 & state.x31;
    state.x97 = state.x107 & ~state.x31;
    state.x97 ^= state.x107;
    state.x97 = state.x7 & state.x97;
    state.x97 |= state.x39;
    state.x107 = state.x15 & state.x61;
    state.x139 = state.x15 & ~state.x61;
    state.x139 ^= state.x67;
    state.x139 &= state.x31;
    state.x139 ^= state.x133;
    state.x139 = state.x7 & state.x139;
    state.x133 = state.x23 ^ state.x61;
    state.x107 ^= state.x133;
    state.x107 &= ~state.x31;
    state.x107 ^= state.x140;
    state.x67 = state.x15 & ~state.x133;
    state.x67 &= state.x31;
    state.x141 ^= state.x133;
    state.x116 ^= state.x141;
    state.x116 = state.x7 & state.x116;
    state.x116 ^= state.x68;
    state.x87 ^= state.x133;
    state.x136 ^= state.x87;
    // x110 still holds x45 & x29 from earlier, so x87 = x61 & ~(x45 & x29).
    state.x87 = state.x61 & ~state.x110;
    state.x133 = state.x23 & ~state.x61;
    state.x68 = state.x31 & ~state.x133;
    state.x68 ^= state.x140;
    state.x68 = state.x7 & state.x68;
    state.x152 ^= state.x133;
    state.x140 = state.x31 & ~state.x152;
    state.x140 ^= state.x120;
    state.x68 ^= state.x140;
    state.x68 &= ~state.x39;
    state.x68 ^= state.x116;
    // x50 takes the finished x68 chain. x50 is read later with x26 and x4.
    state.x50 ^= state.x68;
    state.x152 = state.x31 & ~state.x152;
    state.x152 ^= state.x92;
    state.x162 ^= state.x152;
    state.x152 = state.x133 | state.x61;
    state.x160 ^= state.x152;
    state.x122 ^= state.x160;
    state.x122 = state.x7 & state.x122;
    state.x122 ^= state.x114;
    state.x122 |= state.x39;
    state.x122 ^= state.x136;
    // x122 finishes with x136 and x28. It is read again when it is combined with x60 and x6.
    state.x122 ^= state.x28;
    state.x85 ^= state.x152;
    state.x67 ^= state.x85;
    state.x139 ^= state.x67;
    state.x139 &= ~state.x39;
    state.x139 ^= state.x162;
    // x54 is written only here, after all its reads above. Its later reads with x0 see the new
    // value.
    state.x54 ^= state.x139;
    state.x139 = state.x15 & state.x133;
    state.x139 ^= state.x133;
    state.x139 = state.x7 & ~state.x139;
    state.x139 ^= state.x107;
    state.x97 ^= state.x139;
    state.x32 ^= state.x97;
    // x108 is masked by ~x30 only now, after its earlier reads. The result passes through x75 into
    // x55.
    state.x108 &= ~state.x30;
    state.x108 ^= state.x60;
    state.x108 &= state.x38;
    state.x108 |= state.x6;
    state.x108 ^= state.x71;
    state.x75 ^= state.x108;
    state.x55 ^= state.x75;

    // x48 and x91 are masked by the new x55 right away; both are completed further down.
    state.x48 &= ~state.x55;
    state.x91 = state.x55 & ~state.x91;

    state.x75 = state.x30 | state.x60;
    state.x75 = state.x38 & ~state.x75;
    state.x65 ^= state.x75;
    state.x65 &= state.x14;
    state.x65 ^= state.x59;
    // x51 takes the x65 chain and is XORed into x142, which is read again at the end of this
    // group.
    state.x51 ^= state.x65;
    state.x142 ^= state.x51;
    // The group built from x51, x5, x27 and x121 computes x162 & ~x27 three times into x136. This
    // is needed because x136 is consumed by x130, x59 and x152 between uses.
    state.x65 = state.x5 | state.x51;
    state.x59 = state.x27 | state.x65;
    state.x59 |= state.x121;
    state.x65 |= state.x27;
    state.x75 = state.x51 & ~state.x5;
    state.x108 = state.x75 & ~state.x27;
    state.x71 = state.x75 & ~state.x121;
    state.x97 = state.x75 ^ state.x27;
    state.x97 ^= state.x121;
    state.x139 = state.x51 & ~state.x75;
    state.x107 = state.x121 | state.x139;
    state.x107 ^= state.x51;
    state.x133 = state.x139 ^ state.x27;
    state.x133 &= ~state.x121;
    state.x133 ^= state.x157;
    state.x65 ^= state.x139;
    state.x65 &= ~state.x121;
    state.x65 ^= state.x51;
    state.x139 = state.x75 & ~state.x27;
    state.x157 = state.x27 | state.x75;
    state.x76 ^= state.x157;
    state.x157 = state.x51 & ~state.x27;
    state.x162 = state.x51 & state.x5;
    state.x67 = state.x5 ^ state.x51;
    state.x85 = state.x67 & ~state.x27;
    state.x85 ^= state.x162;
    state.x161 ^= state.x85;
    state.x85 = state.x67 & ~state.x27;
    state.x85 ^= state.x75;
    state.x157 ^= state.x67;
    state.x157 |= state.x121;
    state.x75 = state.x5 & ~state.x51;
    state.x162 = state.x27 | state.x75;
    state.x162 ^= state.x67;
    state.x157 ^= state.x162;
    state.x162 = state.x27 | state.x75;
    state.x162 ^= state.x5;
    state.x152 = state.x121 | state.x162;
    state.x71 ^= state.x162;
    state.x162 = state.x75 | state.x51;
    state.x136 = state.x162 & ~state.x27;
    state.x130 ^= state.x136;
    state.x59 ^= state.x136;
    state.x136 = state.x162 & ~state.x27;
    state.x136 ^= state.x51;
    state.x152 ^= state.x136;
    state.x136 = state.x162 & ~state.x27;
    state.x136 ^= state.x67;
    state.x136 |= state.x121;
    state.x139 ^= state.x162;
    state.x136 ^= state.x139;
    state.x139 = state.x75 & ~state.x27;
    state.x139 ^= state.x67;
    state.x139 |= state.x121;
    state.x139 ^= state.x142;
    state.x108 ^= state.x75;
    state.x108 ^= state.x121;

    // x1, x25 and x33 are overwritten from their own old values, so these three steps must run in
    // this order.
    state.x1 = state.x17 & ~state.x1;
    state.x25 = state.x1 & ~state.x25;
    state.x25 = state.x33 & ~state.x25;
    state.x80 ^= state.x25;
    state.x80 |= state.x63;
    state.x80 ^= state.x103;
    // x12 absorbs the x80 chain. With x4, x20, x101, x112, x146, x36 and x28 it then produces x80,
    // x17, x33, x70, x104, x129 and x77.
    state.x12 ^= state.x80;
    state.x80 = state.x12 & ~state.x101;
    state.x80 &= ~state.x36;
    state.x103 = state.x12 & state.x4;
    state.x103 ^= state.x20;
    state.x25 = state.x4 ^ state.x12;
    state.x33 = state.x12 & ~state.x112;
    state.x33 ^= state.x112;
    state.x33 |= state.x36;
    state.x1 = state.x12 & state.x4;
    state.x1 ^= state.x70;
    state.x70 = state.x12 & ~state.x146;
    state.x70 ^= state.x112;
    state.x17 = state.x70 | state.x36;
    state.x17 ^= state.x25;
    state.x70 |= state.x36;
    state.x70 ^= state.x1;
    state.x70 |= state.x28;
    state.x1 = state.x12 & ~state.x20;
    state.x1 ^= state.x98;
    state.x33 ^= state.x1;
    state.x104 = state.x12 & state.x104;
    state.x104 |= state.x36;
    state.x1= state.x12 & ~state.x4;
    state.x1 ^= state.x146;
    state.x104 ^= state.x1;
    state.x70 ^= state.x104;
    state.x129 = state.x12 & ~state.x129;
    state.x129 ^= state.x101;
    state.x80 ^= state.x129;
    state.x129 = state.x12 & ~state.x146;
    state.x129 &= ~state.x36;
    state.x129 ^= state.x103;
    state.x129 &= ~state.x28;
    state.x129 ^= state.x17;
    // x146 has already been read by x70, x104 and x129 before it is replaced by (x12 & x146) ^
    // x112. The new value goes to x77 and later to x88.
    state.x146 = state.x12 & state.x146;
    state.x146 ^= state.x112;
    state.x77 ^= state.x146;
    state.x77 |= state.x28;
    state.x77 ^= state.x33;
    // x63 changes here and drives the next group with x31, x39, x55 and x47.
    state.x33 = state.x58 & ~state.x77;
    state.x33 ^= state.x70;
    state.x63 ^= state.x33;

    state.x33 = state.x31 & ~state.x63;
    state.x112 = state.x39 & ~state.x33;
    state.x17 = state.x33 ^ state.x39;
    state.x17 &= ~state.x55;
    state.x103 = state.x39 & state.x33;
    state.x103 &= ~state.x55;
    state.x103 ^= state.x33;
    state.x101 = state.x31 & ~state.x33;
    state.x104 = state.x39 & ~state.x101;
    state.x104 ^= state.x101;
    state.x101 = state.x39 & ~state.x101;
    state.x101 |= state.x55;
    state.x1 = state.x39 & ~state.x33;
    // x98 = x63 ^ x31 feeds x25, x142 and x67 before being rebuilt twice from x39, x33, x63 and
    // x31.
    state.x98 = state.x63 ^ state.x31;
    state.x25 = state.x39 & state.x98;
    state.x25 ^= state.x33;
    state.x142 = state.x39 & state.x98;
    state.x67 = state.x98 ^ state.x39;
    state.x67 &= ~state.x55;
    state.x112 ^= state.x98;
    state.x101 ^= state.x112;
    state.x98 = state.x39 & ~state.x98;
    state.x98 ^= state.x33;
    state.x48 ^= state.x98;
    state.x48 = state.x47 & ~state.x48;
    state.x98 = state.x63 & state.x31;
    state.x98 = state.x39 & state.x98;
    state.x98 ^= state.x31;
    state.x98 |= state.x55;
    state.x33 = state.x39 & ~state.x63;
    state.x98 ^= state.x33;
    state.x124 = state.x63 & ~state.x124;
    state.x124 ^= state.x64;
    state.x12 ^= state.x124;
    state.x164 &= ~state.x63;
    state.x164 ^= state.x86;
    // x30 changes here, so every later read of x30 sees the new value.
    state.x30 ^= state.x164;
    state.x164 = state.x63 | state.x31;
    state.x118 ^= state.x164;
    state.x124 = state.x55 & ~state.x118;
    state.x124 ^= state.x104;
    state.x124 = state.x47 & ~state.x124;
    state.x118 |= state.x55;
    state.x64 = state.x55 & ~state.x164;
    state.x64 ^= state.x112;
    state.x64 &= state.x47;
    state.x112 = state.x39 & state.x63;
    state.x111 = state.x63 & ~state.x111;
    state.x111 ^= state.x86;
    state.x26 ^= state.x111;

    // x50, x26 and x34 form the terms used once x105 and x4 are updated. x114 = x26 | (x34 & ~x26)
    // equals x26 | x34, the same value as x92.
    state.x111 = state.x50 & state.x26;
    state.x86 = state.x34 ^ state.x26;
    state.x33 = state.x34 & state.x26;
    state.x162 = state.x34 & ~state.x26;
    state.x114 = state.x26 | state.x162;
    state.x160 = state.x26 & ~state.x34;
    state.x92 = state.x26 | state.x34;
    state.x68 = state.x39 & ~state.x63;
    state.x68 ^= state.x63;
    state.x116 = state.x68 & ~state.x55;
    state.x158 &= state.x63;
    state.x158 ^= state.x18;
    state.x40 ^= state.x158;
    state.x123 ^= state.x63;
    state.x91 ^= state.x123;
    state.x67 ^= state.x123;
    state.x67 &= state.x47;
    state.x67 ^= state.x91;
    state.x91 = state.x63 & ~state.x31;
    state.x142 ^= state.x91;
    state.x17 ^= state.x142;
    state.x48 ^= state.x17;
    state.x125 ^= state.x91;
    state.x125 &= ~state.x55;
    state.x125 ^= state.x25;
    state.x125 &= state.x47;
    state.x125 ^= state.x103;
    state.x125 |= state.x89;
    state.x112 ^= state.x91;
    state.x112 = state.x47 & ~state.x112;
    state.x112 ^= state.x101;
    state.x125 ^= state.x112;
    state.x8 ^= state.x125;
    state.x125 = state.x39 & state.x91;
    state.x125 ^= state.x91;
    state.x125 &= ~state.x55;
    state.x125 ^= state.x164;
    state.x124 ^= state.x125;
    state.x124 &= ~state.x89;
    state.x124 ^= state.x48;
    state.x124 ^= state.x58;
    state.x1 ^= state.x91;
    state.x116 ^= state.x1;
    state.x64 ^= state.x116;
    state.x91 |= state.x31;
    state.x116 = state.x91 ^ state.x39;
    state.x116 &= ~state.x55;
    state.x116 ^= state.x68;
    state.x116 = state.x47 & ~state.x116;
    state.x116 ^= state.x98;
    state.x116 |= state.x89;
    state.x116 ^= state.x67;
    // x60 changes here. (x30 | x60) ^ x60, kept in x116, equals x30 & ~x60.
    state.x60 ^= state.x116;
    state.x116 = state.x30 | state.x60;
    state.x116 ^= state.x60;
    state.x67 = state.x60 & ~state.x30;
    state.x98 = state.x60 & ~state.x122;
    state.x68 = state.x60 & ~state.x30;
    state.x1 = state.x30 | state.x60;
    state.x48 = state.x60 & ~state.x30;
    state.x91 = state.x39 & state.x91;
    state.x91 ^= state.x164;
    state.x118 ^= state.x91;
    state.x118 &= state.x47;
    state.x91 |= state.x55;
    state.x91 ^= state.x104;
    state.x118 ^= state.x91;
    state.x118 &= ~state.x89;
    state.x118 ^= state.x64;
    // x10 is updated only here, long after its early read with x96.
    state.x10 ^= state.x118;
    state.x77 &= ~state.x58;
    state.x77 ^= state.x70;
    // x53 drives the next group with x29, x37, x45, x61 and x7. That group updates x2, then x4,
    // then x16 and finally x22.
    state.x53 ^= state.x77;
    state.x77 = state.x29 ^ state.x53;
    state.x77 &= ~state.x37;
    state.x70 = state.x53 & state.x110;
    state.x70 &= ~state.x37;
    state.x118 = state.x53 & state.x145;
    state.x118 ^= state.x78;
    state.x118 &= ~state.x37;
    state.x64 = state.x53 & state.x78;
    state.x64 ^= state.x78;
    state.x91 = state.x53 & ~state.x29;
    state.x91 &= state.x37;
    state.x104 = state.x53 & ~state.x45;
    state.x113 ^= state.x104;
    state.x113 &= state.x61;
    state.x104 = state.x53 & ~state.x45;
    state.x104 ^= state.x94;
    state.x118 ^= state.x104;
    state.x113 ^= state.x118;
    state.x113 |= state.x7;
    state.x118 = state.x95 ^ state.x53;
    state.x118 ^= state.x37;
    state.x104 = state.x53 & ~state.x29;
    state.x104 = state.x29 ^ state.x104;
    state.x164 = state.x104 & ~state.x37;
    state.x164 ^= state.x78;
    state.x104 = state.x37 | state.x104;
    state.x104 = state.x53 ^ state.x104;
    state.x104 &= state.x61;
    state.x104 ^= state.x164;
    state.x113 ^= state.x104;
    state.x2 ^= state.x113;
    state.x113 = state.x2 & ~state.x149;
    state.x104 = state.x2 & ~state.x149;
    state.x164 = state.x162 & state.x2;
    state.x164 |= state.x10;
    state.x125 = state.x2 & ~state.x149;
    state.x125 ^= state.x2;
    state.x112 = state.x86 & ~state.x2;
    state.x101 = state.x2 & ~state.x160;
    state.x101 &= ~state.x10;
    state.x103 = state.x53 & ~state.x29;
    state.x103 ^= state.x110;
    state.x73 ^= state.x103;
    state.x73 &= state.x61;
    state.x103 = state.x53 & state.x110;
    state.x103 ^= state.x78;
    state.x25 = state.x53 & state.x45;
    state.x91 ^= state.x25;
    state.x91 &= state.x61;
    state.x91 ^= state.x70;
    state.x91 |= state.x7;
    state.x25 |= state.x37;
    state.x25 ^= state.x64;
    state.x73 ^= state.x25;
    state.x95 = state.x53 & state.x95;
    state.x95 ^= state.x29;
    state.x69 ^= state.x95;
    state.x69 = state.x61 & ~state.x69;
    state.x145 ^= state.x53;
    state.x95 = state.x53 & ~state.x110;
    state.x95 ^= state.x143;
    state.x95 = state.x37 & ~state.x95;
    state.x95 ^= state.x103;
    state.x87 ^= state.x95;
    state.x91 ^= state.x87;
    state.x4 ^= state.x91;
    // The new x4 is split against x26 and x50 into many terms. x143 is read into x25, x70, x17,
    // x142, x123, x95 and x158 before becoming x50 & ~x143.
    state.x91 = state.x12 & state.x4;
    state.x87 = state.x4 & state.x26;
    state.x95 = state.x50 & state.x87;
    state.x111 ^= state.x87;
    state.x143 = state.x4 & ~state.x26;
    state.x25 = state.x4 & ~state.x143;
    state.x64 = state.x50 & ~state.x25;
    state.x70 = state.x50 & ~state.x143;
    state.x17 = state.x50 & state.x143;
    state.x142 = state.x50 & state.x143;
    state.x123 = state.x50 & state.x143;
    state.x123 ^= state.x26;
    state.x95 ^= state.x143;
    state.x158 = state.x50 & state.x143;
    state.x143 = state.x50 & ~state.x143;
    state.x143 ^= state.x26;
    state.x18 = state.x50 & ~state.x4;
    state.x18 ^= state.x4;
    state.x140 = state.x26 ^ state.x4;
    state.x70 ^= state.x140;
    state.x120 = state.x50 & ~state.x140;
    state.x120 ^= state.x87;
    state.x87 = state.x50 & state.x140;
    state.x87 ^= state.x25;
    state.x25 = state.x26 | state.x4;
    state.x158 ^= state.x25;
    state.x64 ^= state.x25;
    state.x141 = state.x50 & ~state.x4;
    state.x141 ^= state.x140;
    state.x79 = state.x50 & ~state.x4;
    state.x79 ^= state.x25;
    state.x25 = state.x26 & ~state.x4;
    state.x147 = state.x50 & state.x25;
    state.x142 ^= state.x25;
    state.x137 = state.x25 | state.x4;
    state.x128 = state.x50 & state.x137;
    state.x128 ^= state.x140;
    state.x131 = state.x50 & state.x137;
    state.x131 ^= state.x26;
    state.x154 = state.x53 & ~state.x94;
    state.x154 ^= state.x78;
    state.x154 |= state.x37;
    state.x154 ^= state.x103;
    state.x69 ^= state.x154;
    state.x69 &= ~state.x7;
    state.x69 ^= state.x73;
    state.x16 ^= state.x69;
    // x16 and x32 give the terms x69, x73, x154 and x103; x73 and x154 are masked by x0 later.
    state.x69 = state.x16 & ~state.x32;
    state.x69 ^= state.x32;
    state.x73 = state.x16 & ~state.x32;
    state.x154 = state.x32 ^ state.x16;
    state.x103 = state.x16 & state.x32;
    state.x94 = state.x53 & ~state.x94;
    state.x94 ^= state.x110;
    state.x77 ^= state.x94;
    state.x94 = state.x61 & ~state.x77;
    state.x94 ^= state.x118;
    state.x77 = state.x61 & state.x77;
    state.x118 = state.x45 ^ state.x53;
    state.x118 &= ~state.x37;
    state.x118 ^= state.x145;
    state.x77 ^= state.x118;
    state.x77 &= ~state.x7;
    state.x77 ^= state.x94;
    state.x22 ^= state.x77;

    // x22 and x60 are combined with x30 into the terms x48, x94, x145, x110, x132, x68, x81, x102,
    // x56, x119 and x77.
    state.x77 = state.x60 | state.x22;
    state.x48 ^= state.x77;
    state.x94 = state.x77 & ~state.x60;
    state.x94 = state.x30 | state.x94;
    state.x118 = state.x22 & state.x60;
    state.x145 = state.x30 | state.x118;
    state.x145 ^= state.x77;
    state.x110 = state.x30 | state.x118;
    state.x78 = state.x60 & ~state.x118;
    state.x132 = state.x78 ^ state.x30;
    state.x68 ^= state.x22;
    state.x82 = state.x22 ^ state.x60;
    state.x81 = state.x30 | state.x82;
    state.x81 ^= state.x118;
    state.x102 = state.x82 & ~state.x30;
    state.x102 ^= state.x77;
    state.x77 = state.x22 & ~state.x60;
    state.x110 ^= state.x77;
    state.x56 = state.x77 & ~state.x30;
    state.x56 ^= state.x60;
    state.x119 = state.x77 & ~state.x30;
    state.x77 = state.x77 & ~state.x30;
    state.x77 ^= state.x82;


    // x88 takes x146 and x80 before x80 is rebuilt with x58 and x129 and folded into x49.
    state.x88 ^= state.x146;
    state.x88 |= state.x28;

    state.x88 ^= state.x80;
    state.x80 = state.x58 & ~state.x88;
    state.x80 ^= state.x129;
    state.x49 ^= state.x80;

    // x49 closes the x138, x72, x150, x144 and x74 chains set up earlier. x74 updates x14, and
    // x138 updates x0.
    state.x138 |= state.x49;
    state.x138 ^= state.x99;
    state.x138 |= state.x134;
    state.x72 |= state.x49;
    state.x72 ^= state.x127;
    state.x150 |= state.x49;
    state.x150 ^= state.x66;
    state.x150 &= ~state.x134;
    state.x144 &= ~state.x49;
    state.x144 ^= state.x100;
    state.x74 |= state.x49;
    state.x74 ^= state.x106;
    state.x74 |= state.x134;
    state.x74 ^= state.x144;
    state.x14 ^= state.x74;

    state.x74 = state.x14 | state.x30;
    state.x144 = state.x1 & ~state.x14;
    state.x155 |= state.x49;
    state.x155 ^= state.x163;
    state.x138 ^= state.x155;
    state.x0 ^= state.x138;

    // x54 & ~x0 is stored into x155, x163, x66, x127 and x99; x127 is then masked by x30.
    state.x138 = state.x32 & ~state.x0;
    state.x138 = state.x8 & ~state.x138;
    state.x155 = state.x54 & ~state.x0;
    state.x163 = state.x54 & ~state.x0;
    state.x106 = state.x54 & state.x0;
    state.x100 = state.x54 & state.x0;
    state.x100 = state.x30 & ~state.x100;
    state.x66 = state.x54 & ~state.x0;
    state.x73 &= state.x0;
    state.x154 &= ~state.x0;

    state.x127 = state.x54 & ~state.x0;
    state.x127 &= state.x30;

    state.x99 = state.x54 & ~state.x0;


    // x13 is finished with x49, x153, x134 and x72 and folded into x36 before being reused below.
    state.x13 &= ~state.x49;
    state.x13 ^= state.x153;
    state.x13 |= state.x134;
    state.x13 ^= state.x72;

    state.x36 ^= state.x13;

    state.x151 &= ~state.x49;
    state.x151 ^= state.x126;

    state.x150 ^= state.x151;
    // x105 takes the x150 and x151 sum and is then combined with x160, x2, x34, x114, x92, x86,
    // x26 and x10.
    state.x105 ^= state.x150;
    state.x150 = state.x105 & state.x160;
    state.x150 &= ~state.x2;
    state.x151 = state.x160 ^ state.x105;
    state.x151 |= state.x2;
    state.x126 = state.x105 & state.x34;
    state.x126 ^= state.x33;
    state.x33 = state.x126 & ~state.x2;
    state.x13 = state.x105 & state.x114;
    state.x13 |= state.x2;
    state.x72 = state.x105 & ~state.x92;
    state.x72 ^= state.x86;
    state.x112 ^= state.x72;
    state.x112 &= ~state.x10;
    state.x112 ^= state.x150;
    state.x150 = state.x105 & ~state.x34;
    state.x150 ^= state.x86;
    state.x13 ^= state.x150;
    state.x150 = state.x105 & state.x34;
    state.x150 ^= state.x34;
    state.x150 |= state.x2;
    state.x162 = state.x105 & state.x162;
    state.x151 ^= state.x162;
    state.x151 |= state.x10;
    state.x162 = state.x105 & state.x34;
    state.x162 ^= state.x160;
    state.x162 &= ~state.x2;
    state.x162 ^= state.x126;
    state.x162 &= ~state.x10;
    state.x162 ^= state.x13;
    state.x13 = state.x2 | state.x105;
    state.x13 &= state.x10;
    state.x126 = state.x105 & ~state.x86;
    state.x126 ^= state.x34;
    state.x153 = state.x2 | state.x126;
    state.x80 = state.x105 & ~state.x34;
    state.x80 |= state.x2;
    state.x80 ^= state.x126;
    state.x92 = state.x105 & ~state.x92;
    state.x92 ^= state.x160;
    state.x126 = state.x105 & state.x160;
    state.x126 ^= state.x26;
    state.x126 |= state.x2;
    state.x126 ^= state.x72;
    state.x101 ^= state.x126;
    state.x126 = state.x105 & ~state.x26;
    state.x126 ^= state.x86;
    state.x150 ^= state.x126;
    state.x13 ^= state.x150;
    state.x150 |= state.x10;
    state.x150 ^= state.x80;
    state.x33 ^= state.x126;
    state.x33 |= state.x10;
    state.x33 ^= state.x92;
    state.x92 = state.x105 & ~state.x160;
    state.x92 ^= state.x34;
    state.x92 &= ~state.x2;
    state.x151 ^= state.x92;
    state.x114 = state.x105 & state.x114;
    state.x114 ^= state.x160;
    state.x153 ^= state.x114;
    state.x164 ^= state.x153;
    // x58 is read as x88 & ~x58 before being reused. x35 then drives a group with x19, x27, x57
    // and x3.
    state.x58 = state.x88 & ~state.x58;
    state.x58 ^= state.x129;
    state.x35 ^= state.x58;
    state.x161 |= state.x35;
    state.x161 ^= state.x133;
    state.x161 &= state.x43;
    state.x65 &= ~state.x35;
    state.x65 ^= state.x108;
    state.x75 |= state.x35;
    state.x75 ^= state.x97;
    state.x97 = state.x19 & ~state.x35;
    state.x108 = state.x19 & ~state.x97;
    state.x133 = state.x3 | state.x108;
    state.x58 = state.x27 | state.x108;
    state.x108 |= state.x27;
    state.x108 &= state.x57;
    state.x129 = state.x97 & ~state.x27;
    state.x129 ^= state.x97;
    state.x129 &= state.x57;
    state.x157 &= ~state.x35;
    state.x157 ^= state.x152;
    state.x161 ^= state.x157;
    // x6 takes the x161 chain. It is then combined with x122, x60 and x52 into x161, x157, x152,
    // x88 and x153.
    state.x6 ^= state.x161;
    state.x161 = state.x6 | state.x122;
    state.x161 ^= state.x122;
    state.x157 = state.x161 & state.x60;

    state.x161 &= state.x60;

    state.x152 = state.x60 & ~state.x6;
    state.x152 = state.x52 & ~state.x152;

    state.x88 = state.x6 | state.x122;
    state.x153 = state.x88 & ~state.x60;
    state.x88 |= state.x60;

    state.x114 = state.x35 ^ state.x27;
    state.x114 &= state.x57;
    state.x160 = state.x35 & ~state.x27;
    state.x160 = state.x19 ^ state.x160;
    state.x160 = state.x57 & ~state.x160;
    state.x160 ^= state.x19;
    state.x160 |= state.x3;
    state.x160 ^= state.x129;
    state.x160 &= ~state.x11;
    state.x130 |= state.x35;
    state.x130 ^= state.x59;
    state.x130 = state.x43 & ~state.x130;
    state.x130 ^= state.x65;
    // x135 masks x151, x101, x112, x33 and x125, which then update x39, x45, x134 and x33.
    state.x135 ^= state.x130;

    state.x151 &= ~state.x135;
    state.x151 ^= state.x13;

    state.x39 ^= state.x151;
    state.x101 &= ~state.x135;
    state.x101 ^= state.x164;
    state.x45 ^= state.x101;
    state.x101 = state.x2 & ~state.x135;
    state.x112 |= state.x135;
    state.x112 ^= state.x162;
    state.x134 ^= state.x112;
    state.x33 |= state.x135;
    state.x33 ^= state.x150;
    state.x33 ^= state.x43;
    state.x125 &= ~state.x135;

    state.x76 |= state.x35;
    state.x76 ^= state.x107;
    state.x76 &= state.x43;
    // x159 takes x35 ^ x19 and is copied into x150 before being ORed with x57.
    state.x107 = state.x35 ^ state.x19;
    state.x159 ^= state.x107;
    state.x150 = state.x159 ^ state.x57;
    state.x159 |= state.x57;
    state.x112 = state.x35 & ~state.x19;
    state.x162 = state.x112 ^ state.x27;
    state.x162 ^= state.x57;
    state.x93 ^= state.x112;
    state.x108 ^= state.x93;
    state.x108 &= ~state.x3;
    state.x164 = state.x112 & ~state.x27;
    state.x151 = state.x112 & ~state.x27;
    state.x151 ^= state.x97;
    state.x58 ^= state.x112;
    state.x13 = state.x57 & ~state.x58;
    state.x13 ^= state.x151;
    state.x108 ^= state.x13;
    state.x58 &= state.x57;
    state.x13 = state.x35 & ~state.x27;
    state.x13 ^= state.x97;
    state.x114 ^= state.x13;
    state.x114 &= ~state.x3;
    // The last steps leave x13, x151 and x130 holding scratch results, and they stay in the state
    // after return.
    state.x13 = state.x35 & ~state.x27;
    state.x13 = state.x57 & ~state.x13;
    state.x151 = state.x27 | state.x35;
    state.x151 ^= state.x97;
    state.x130 = state.x151 | state.x57;
  }
}
