#!/usr/bin/env python3
"""Writes the placeholder art under src/main/assets: one solid shape per image, a word on the
buttons that have none, and fonts/int.fnt (BMFont text format) drawn from the machine's
DejaVu Sans. Needs Debian's python3-pil. Run from the project root."""
import os
from PIL import Image, ImageDraw, ImageFont

A = "src/main/assets"
TTF = "/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"

def img(path, size, colour, shape="rect", word=None):
    w, h = size
    im = Image.new("RGBA", size, (0, 0, 0, 0))
    d = ImageDraw.Draw(im)
    if shape == "rect":
        d.rectangle([0, 0, w - 1, h - 1], fill=colour)
    elif shape == "circle":
        d.ellipse([0, 0, w - 1, h - 1], fill=colour)
    elif shape == "block":  # square frame at y 16, slope frame (a triangle) at y 0
        d.rectangle([0, 16, 15, 31], fill=colour)
        d.polygon([(0, 15), (15, 15), (0, 0)], fill=colour)
    if word:
        f = ImageFont.truetype(TTF, max(8, min(h // 3, int(1.6 * w / len(word)))))
        box = d.textbbox((0, 0), word, font=f)
        d.text(((w - box[2] + box[0]) / 2 - box[0], (h - box[3] + box[1]) / 2 - box[1]), word, font=f, fill=(255, 255, 255, 255))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    im.save(path)

blocks = {"marsUpLayer": (196, 98, 45), "marsDownLayer": (120, 55, 30), "ironOre": (140, 140, 160), "unexplored": (10, 10, 12)}
for k, c in blocks.items():
    img(f"{A}/blocks/{k}.png", (16, 32), c, "block")

iface = {"jumpButton": ("circle", "ПРЫЖОК"), "controlJoystick": ("circle", None), "controlJoystick2": ("circle", None),
         "mainJoystick": ("circle", None), "droneButton": ("rect", "ДРОН"), "researchDrone": ("rect", "ГРУЗ"),
         "constructorMode": ("rect", "СТРОЙКА"), "builderOption": ("rect", "ВЫХОД"), "builderPan": ("rect", None),
         "closeBuilder": ("rect", "X"), "inventorySlot": ("rect", None), "descriptionPanel": ("rect", None),
         "descripPan": ("rect", None), "descriptionBtn": ("rect", None), "descriptionBtnUp": ("rect", None),
         "oxygenBar": ("rect", None), "aim": ("circle", None)}
shades = [(40, 40, 60), (70, 70, 110), (90, 60, 120), (50, 90, 90), (110, 80, 40), (60, 100, 60)]
for n, (k, (shape, word)) in enumerate(iface.items()):
    img(f"{A}/interface/{k}.png", (128, 64) if word and len(word) > 2 else (64, 64), shades[n % len(shades)], shape, word)

skin = ["head", "torso", "balloon", "balloonLeft", "upperLeftLeg", "lowerLeftLeg", "footLeft", "upperRightLeg",
        "lowerRightLeg", "footRight", "upperRightHand", "lowerRightHand", "upperLeftHand", "lowerLeftHand"]
for n, k in enumerate(skin):
    img(f"{A}/skin/{k}.png", (16, 16), (230, 230 - 8 * n, 200), "circle" if k in ("head", "balloon", "balloonLeft") else "rect")

img(f"{A}/items/quad.png", (8, 8), (255, 255, 255))
img(f"{A}/items/drillHand.png", (16, 8), (250, 200, 40))
img(f"{A}/items/drone.png", (16, 16), (60, 200, 230), "circle")
img(f"{A}/items/drill.png", (16, 16), (250, 200, 40))

buildings = {"mainShip": (200, 200, 210), "vending": (80, 160, 80), "vendingPlanet": (200, 110, 60), "vendingLaser": (255, 60, 60),
             "capsule": (220, 220, 230), "capsuleWindow": (90, 160, 255), "fund": (150, 150, 150), "base": (110, 120, 140),
             "enter": (90, 100, 120), "light": (255, 240, 150), "lightTail": (255, 250, 200), "oxygen_part1": (80, 200, 255),
             "oxygenArea": (60, 160, 255), "elevatorBase": (170, 90, 220)}
for k, c in buildings.items():
    img(f"{A}/buildings/{k}.png", (32, 32), c, "circle" if k in ("oxygenArea", "lightTail") else "rect")
for i in range(1, 7):
    img(f"{A}/buildings/elevator_part{i}.png", (16, 32), (170 - 10 * i, 90, 220))

img(f"{A}/particles/jet.png", (8, 8), (255, 160, 40), "circle")

# fonts/int.fnt with its page int.png: ASCII and Cyrillic glyphs of DejaVu Sans Bold, 32 px
size, cell = 32, 40
chars = [chr(c) for c in range(32, 127)] + [chr(c) for c in range(0x410, 0x450)] + ["Ё", "ё"]
cols = 16
rows = (len(chars) + cols - 1) // cols
page = Image.new("RGBA", (cols * cell, rows * cell), (0, 0, 0, 0))
d = ImageDraw.Draw(page)
f = ImageFont.truetype(TTF, size)
ascent, descent = f.getmetrics()
lines = []
for n, ch in enumerate(chars):
    x, y = (n % cols) * cell, (n // cols) * cell
    d.text((x, y), ch, font=f, fill=(255, 255, 255, 255))
    adv = int(round(f.getlength(ch)))
    lines.append(f"char id={ord(ch)} x={x} y={y} width={min(cell, adv + 2)} height={ascent + descent} xoffset=0 yoffset=0 xadvance={adv} page=0 chnl=15")
os.makedirs(f"{A}/fonts", exist_ok=True)
page.save(f"{A}/fonts/int.png")
with open(f"{A}/fonts/int.fnt", "w", encoding="utf-8") as out:
    out.write(f'info face="DejaVu Sans" size={size} bold=1 italic=0 charset="" unicode=1 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=0,0\n')
    out.write(f"common lineHeight={ascent + descent} base={ascent} scaleW={page.width} scaleH={page.height} pages=1 packed=0\n")
    out.write('page id=0 file="int.png"\n')
    out.write(f"chars count={len(chars)}\n")
    out.write("\n".join(lines) + "\n")
