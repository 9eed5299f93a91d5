"""Gives the anim type the type id 0x01 that R.java holds (0x7f01....).

aapt v1 keeps type 0x01 for attr, so public.xml pins anim to 0x02; the app's own table has no
attr, and this swaps the two type ids and their names ("attr" and "anim" are both 4 letters)."""
import struct, sys, zipfile

apk = sys.argv[1]
with zipfile.ZipFile(apk) as z:
    entries = [(i, bytearray(z.read(i.filename))) for i in z.infolist()]
arsc = next(d for i, d in entries if i.filename == "resources.arsc")
pkg = struct.unpack_from("<H", arsc, 2)[0]
pkg += struct.unpack_from("<I", arsc, pkg + 4)[0]  # skips the global string pool
header, size = struct.unpack_from("<HI", arsc, pkg + 2)
types = pkg + struct.unpack_from("<I", arsc, pkg + 268)[0]
flags, start = struct.unpack_from("<II", arsc, types + 16)
width = 7 if flags & 0x100 else 12
at = [types + start + struct.unpack_from("<I", arsc, types + 28 + 4 * i)[0] for i in range(2)]
names = [bytes(arsc[a:a + width]) for a in at]
assert [n.replace(b"\0", b"")[-4:] for n in names] == [b"attr", b"anim"], names
arsc[at[0]:at[0] + width], arsc[at[1]:at[1] + width] = names[1], names[0]
pos = pkg + header
while pos < pkg + size:
    kind, _, length = struct.unpack_from("<HHI", arsc, pos)
    if kind in (0x0201, 0x0202) and arsc[pos + 8] in (1, 2):
        arsc[pos + 8] = 3 - arsc[pos + 8]
    pos += length
with zipfile.ZipFile(apk, "w") as z:
    for info, data in entries:
        z.writestr(info, bytes(data))
