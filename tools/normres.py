#!/usr/bin/env python3
"""Tidies copies of the AARs' res folders for Debian's aapt v1, which predates some aapt2 forms:
drops res/navigation, writes <id> tags as <item type="id">, strips formats from android: attrs in styleables,
keeps one definition of an attr declared twice, turns unitless dimens into integer items, and declares every
@id/ that is used so that a use before its @+id/ links."""
import os, re, sys

root = sys.argv[1]
ID_USE = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
seen = set()
for aar in sorted(os.listdir(root)):
    res = os.path.join(root, aar, 'res')
    if not os.path.isdir(res):
        continue
    ids = set()
    for d in sorted(os.listdir(res)):
        folder = os.path.join(res, d)
        if d.startswith('navigation'):
            for f in os.listdir(folder):
                os.remove(os.path.join(folder, f))
            os.rmdir(folder)
            continue
        for f in sorted(os.listdir(folder)):
            path = os.path.join(folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            ids.update(m for m in ID_USE.findall(text))
            if not d.startswith('values'):
                continue
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>',
                         r'<item type="dimen" format="integer" name="\1">\2</item>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    # an attr defined with a format in more than one place, in this AAR or an earlier one: the later places
    # become plain references
    for d in sorted(x for x in os.listdir(res) if x.startswith('values')):
        for f in sorted(os.listdir(os.path.join(res, d))):
            path = os.path.join(res, d, f)
            text = open(path, encoding='utf-8').read()

            def once(m):
                name = m.group(1) or m.group(2)
                if name in seen:
                    return '<attr name="%s"/>' % name
                seen.add(name)
                return m.group(0)
            new = re.sub(r'<attr (?:format="[^"]*" name="([^":]+)"|name="([^":]+)" format="[^"]*")\s*/>', once, text)
            new = re.sub(r'<attr (?:format="[^"]*" )?name="([^":]+)"(?: format="[^"]*")?\s*>.*?</attr>', once, new,
                         flags=re.S)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'zz_ids.xml'), 'w', encoding='utf-8') as out:
        out.write('<resources>\n%s</resources>\n' % ''.join('    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
