/*
 * Holds the intermediate words of a bitsliced circuit as plain int fields. Each of a word's 32 bit
 * positions is a separate lane, so one bitwise operation on the words acts on all lanes at once.
 * The class has no methods: the transforms that share an instance read and write these fields
 * directly, so the order in which they run decides what each field holds.
 */
package crypto;

/**
 * The words of the bitsliced circuit, shared by the transforms that update them in turn.
 */
final class CipherState {
    /**
     * Package-private and zero when the object is made. Each field keeps its value between
     * transforms until one overwrites it, so one instance carries state from one step to the next.
     */
    int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15;
    int x16, x17, x18, x19, x20, x22, x23, x25, x26, x27, x28, x29, x30, x31, x32, x33;
    int x34, x35, x36, x37, x38, x39, x40, x41, x43, x45, x46, x47, x48, x49, x50, x51;
    int x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67;
    int x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x85;
    int x86, x87, x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102;
    int x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x118, x119, x120;
    int x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136;
    int x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153;
    int x154, x155, x157, x158, x159, x160, x161, x162, x163, x164;
    int w0, w1, w2, w3, w4, w5, w6, w7, w8, w10, w11, w12, w13, w14, w15, w17;
    int w18, w19, w20, w21, w23, w24, w26, w27, w28, w29, w30, w31, w33, w34, w35, w36;
    int w37, w38, w39, w40, w41, w42, w43, w44, w45, w47, w48, w49, w50, w51, w52, w53;
    int w55, w56, w57, w58, w60, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73;
    int w74, w76, w78, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93;
    int w94, w95, w96, w97, w98, w99, w100, w101, w102, w104, w105, w108, w109, w110, w111, w112;
    int w113, w114, w115, w117, w118, w119, w121, w122, w123, w124, w125, w126, w127, w128, w130, w131;
    int w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w146, w147, w148;
    int w149, w150, w151, w153, w154, w155, w156, w157, w158, w160, w161, w162, w163, w164, w165, w166;
    int w167, w168, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182, w183, w184;
    int w185, w186, w187;
}
