#!/usr/bin/env python3
"""Writes src/main/res/values/ids.xml and public.xml: every resource that res/ defines gets the id
that the checked-in R.java gives it (run from the project's root after adding a resource)."""
import os, re, sys

RES = 'src/main/res'
rjava = open('src/main/java/com/peldenia/anaunt/R.java', encoding='utf-8').read()
ids = {}
for block in re.finditer(r'static final class (\w+) \{(.*?)\n\t\}', rjava, re.S):
    for name, val in re.findall(r'int (\w+) = (0x[0-9a-f]+);', block.group(2)):
        ids[(block.group(1), name)] = val

defined, layout_ids = set(), set()
for d in sorted(os.listdir(RES)):
    kind = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(RES, d))):
        text = open(os.path.join(RES, d, f), encoding='utf-8').read() if f.endswith('.xml') else ''
        if kind != 'values':
            defined.add((kind, f.split('.')[0]))
            if kind in ('layout', 'menu'):
                layout_ids.update(re.findall(r'@\+id/(\w+)', text))
        elif f not in ('public.xml', 'ids.xml'):
            for tag, attrs in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|attr|bool|integer|item)\b([^>]*)>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                typ = re.search(r'\btype="(\w+)"', attrs)
                if tag == 'item' and not typ:
                    continue
                kind2 = {'string-array': 'array', 'integer-array': 'array', 'item': typ and typ.group(1)}.get(tag, tag)
                defined.add((kind2, name.group(1).replace('.', '_')))
            layout_ids.update(re.findall(r'@\+id/(\w+)', text))
defined.update(('id', i) for i in layout_ids)

missing = sorted(k for k in defined if k not in ids)
if missing:
    sys.exit('not in R.java: %s' % missing)
with open(os.path.join(RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(layout_ids):
        out.write('    <item type="id" name="%s"/>\n' % i)
    out.write('</resources>\n')
with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(defined, key=lambda k: ids[k]):
        out.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, name, ids[(kind, name)]))
    out.write('</resources>\n')
